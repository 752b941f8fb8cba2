/*
 * A view binding for the xs_sdk_activity_appeal_order_chat layout that resolves twenty-four child
 * views by id once and exposes them as final fields, alongside a private ConstraintLayout root.
 * The two inflate overloads build the view tree and pass the unattached root to bind. bind checks
 * each id in field order, then either constructs the binding or throws with the first missing id.
 * Every field is therefore non-null after construction. The root must be a ConstraintLayout,
 * because bind casts it unchecked.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.box.weight.TightRowLayout;
import com.mivatix.sdk.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XsSdkActivityAppealOrderChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, so it is looked up by id like any other child even
   * though it draws nothing itself.
   */
  @NonNull
  public final Barrier barrierNum;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ConstraintLayout clTaskInfo;

  /**
   * Group is also a ConstraintLayout helper; this field holds the Group object itself, not the
   * views it references.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivFloating;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivRightMember;

  /**
   * Typed as ConstraintLayout to match the class the layout gives this id; if the layout used a
   * different class here, bind would fail with ClassCastException rather than reach the missing-id
   * path.
   */
  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ProgressBar loading;

  /**
   * The binding only finds this SmartRefreshLayout and sets nothing on it; all refresh setup
   * belongs to the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChat;

  /**
   * tflTask and tflTaskName share the TagFlowLayout type, so swapping their ids in the layout
   * would still bind without any error.
   */
  @NonNull
  public final TagFlowLayout tflTask;

  @NonNull
  public final TagFlowLayout tflTaskName;

  /**
   * This is the androidx.appcompat Toolbar, unlike the CommonToolbar held by the member-list
   * binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TightRowLayout trlName;

  @NonNull
  public final TextView tvCountdownTitle;

  @NonNull
  public final TextView tvEditReject;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvRemovalTime;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvTaskNum;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvTaskReward;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvTaskViewCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which passes in only views it has found.
   */
  private XsSdkActivityAppealOrderChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierNum, @NonNull ConstraintLayout clLayout,
      @NonNull ConstraintLayout clTaskInfo, @NonNull Group groupContent,
      @NonNull ImageView ivFloating, @NonNull ImageView ivNext, @NonNull ImageView ivRightMember,
      @NonNull ConstraintLayout llBottom, @NonNull LinearLayout llTitle,
      @NonNull ProgressBar loading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvChat, @NonNull TagFlowLayout tflTask,
      @NonNull TagFlowLayout tflTaskName, @NonNull Toolbar toolbar, @NonNull TightRowLayout trlName,
      @NonNull TextView tvCountdownTitle, @NonNull TextView tvEditReject,
      @NonNull ExcludeInnerLineSpaceTextView tvRemovalTime, @NonNull TextView tvTaskName,
      @NonNull ExcludeInnerLineSpaceTextView tvTaskNum,
      @NonNull ExcludeInnerLineSpaceTextView tvTaskReward,
      @NonNull ExcludeInnerLineSpaceTextView tvTaskViewCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierNum = barrierNum;
    this.clLayout = clLayout;
    this.clTaskInfo = clTaskInfo;
    this.groupContent = groupContent;
    this.ivFloating = ivFloating;
    this.ivNext = ivNext;
    this.ivRightMember = ivRightMember;
    this.llBottom = llBottom;
    this.llTitle = llTitle;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvChat = rvChat;
    this.tflTask = tflTask;
    this.tflTaskName = tflTaskName;
    this.toolbar = toolbar;
    this.trlName = trlName;
    this.tvCountdownTitle = tvCountdownTitle;
    this.tvEditReject = tvEditReject;
    this.tvRemovalTime = tvRemovalTime;
    this.tvTaskName = tvTaskName;
    this.tvTaskNum = tvTaskNum;
    this.tvTaskReward = tvTaskReward;
    this.tvTaskViewCount = tvTaskViewCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkActivityAppealOrderChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivityAppealOrderChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.xs_sdk_activity_appeal_order_chat, parent, false);
    // Passing true with a null parent fails at addView, so callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityAppealOrderChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before looking it up, so a null result breaks out of the labelled
    // block with id still naming the missing view.
    missingId: {
      // Lookups follow field order, so when several views are absent only the first in that order
      // is reported.
      id = R.id.barrierNum;
      Barrier barrierNum = ViewBindings.findChildViewById(rootView, id);
      if (barrierNum == null) {
        break missingId;
      }

      id = R.id.clLayout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.clTaskInfo;
      ConstraintLayout clTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTaskInfo == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.ivFloating;
      ImageView ivFloating = ViewBindings.findChildViewById(rootView, id);
      if (ivFloating == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivRightMember;
      ImageView ivRightMember = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMember == null) {
        break missingId;
      }

      id = R.id.llBottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The member-list binding uses the same loading and refreshLayout id names, but each lookup
      // searches only beneath this rootView, so the two layouts do not interfere.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tflTask;
      TagFlowLayout tflTask = ViewBindings.findChildViewById(rootView, id);
      if (tflTask == null) {
        break missingId;
      }

      id = R.id.tflTaskName;
      TagFlowLayout tflTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tflTaskName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trlName;
      TightRowLayout trlName = ViewBindings.findChildViewById(rootView, id);
      if (trlName == null) {
        break missingId;
      }

      id = R.id.tvCountdownTitle;
      TextView tvCountdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTitle == null) {
        break missingId;
      }

      id = R.id.tvEditReject;
      TextView tvEditReject = ViewBindings.findChildViewById(rootView, id);
      if (tvEditReject == null) {
        break missingId;
      }

      // This and the later ExcludeInnerLineSpaceTextView lookups are assigned to that type, so a
      // plain TextView under these ids would throw ClassCastException here.
      id = R.id.tvRemovalTime;
      ExcludeInnerLineSpaceTextView tvRemovalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovalTime == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTaskNum;
      ExcludeInnerLineSpaceTextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tvTaskReward;
      ExcludeInnerLineSpaceTextView tvTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskReward == null) {
        break missingId;
      }

      id = R.id.tvTaskViewCount;
      ExcludeInnerLineSpaceTextView tvTaskViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the arguments follow the constructor's
      // parameter order exactly.
      return new XsSdkActivityAppealOrderChatBinding((ConstraintLayout) rootView, barrierNum,
          clLayout, clTaskInfo, groupContent, ivFloating, ivNext, ivRightMember, llBottom, llTitle,
          loading, refreshLayout, rvChat, tflTask, tflTaskName, toolbar, trlName, tvCountdownTitle,
          tvEditReject, tvRemovalTime, tvTaskName, tvTaskNum, tvTaskReward, tvTaskViewCount,
          tvTitle);
    }
    // Example: if every view up to tvTaskReward is found but tvTaskViewCount is missing, id is
    // R.id.tvTaskViewCount, and getResourceName turns it into the package:type/name form shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's result non-null for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

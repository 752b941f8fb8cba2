/*
 * Binds xs_sdk_activity_task_detail: the step list, the rejection block, the abandon, pass, review
 * and countdown strips, and the bottom menu with its two buttons, under a ConstraintLayout root.
 * bind looks up every id in order and throws a NullPointerException naming the first one missing.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * and fixed for the binding's life.
 */
public final class XsSdkActivityTaskDetailBinding implements ViewBinding {
  /**
   * Handed out by getRoot; it is the view given to bind, cast to ConstraintLayout there, so a root
   * of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so methods of a View subclass need a cast by the caller.
   */
  @NonNull
  public final View bgDivide;

  @NonNull
  public final View bgMenu;

  /**
   * clLeftTime, clRejectInfo and clRejectReasonExpand are typed ConstraintLayout, and bind casts
   * the views it finds under those ids to that class.
   */
  @NonNull
  public final ConstraintLayout clLeftTime;

  @NonNull
  public final ConstraintLayout clRejectInfo;

  @NonNull
  public final ConstraintLayout clRejectReasonExpand;

  @NonNull
  public final ProgressBar loading;

  /**
   * Both RecyclerViews show nothing until the owning screen gives each its own layout manager and
   * adapter.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvRejectImages;

  /**
   * The TextView fields follow the same alphabetical order as the lookups in bind, so a layout
   * missing several of these ids reports the first one in this list.
   */
  @NonNull
  public final TextView tvAbandonReason;

  @NonNull
  public final TextView tvAbandonRejectTask;

  @NonNull
  public final TextView tvAbandonTask;

  @NonNull
  public final TextView tvAcceptOrCommit;

  @NonNull
  public final TextView tvAppeal;

  @NonNull
  public final TextView tvCheckEndTime;

  @NonNull
  public final TextView tvContactOrChange;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvOnAppeal;

  @NonNull
  public final TextView tvPassTips;

  @NonNull
  public final TextView tvRejectReason;

  @NonNull
  public final TextView tvRejectReasonExpand;

  /**
   * Parameters come in field order, and bind is the only caller in this class.
   */
  private XsSdkActivityTaskDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDivide,
      @NonNull View bgMenu, @NonNull ConstraintLayout clLeftTime,
      @NonNull ConstraintLayout clRejectInfo, @NonNull ConstraintLayout clRejectReasonExpand,
      @NonNull ProgressBar loading, @NonNull RecyclerView rv, @NonNull RecyclerView rvRejectImages,
      @NonNull TextView tvAbandonReason, @NonNull TextView tvAbandonRejectTask,
      @NonNull TextView tvAbandonTask, @NonNull TextView tvAcceptOrCommit,
      @NonNull TextView tvAppeal, @NonNull TextView tvCheckEndTime,
      @NonNull TextView tvContactOrChange, @NonNull TextView tvExpand, @NonNull TextView tvFeedback,
      @NonNull TextView tvLeftTime, @NonNull TextView tvOnAppeal, @NonNull TextView tvPassTips,
      @NonNull TextView tvRejectReason, @NonNull TextView tvRejectReasonExpand) {
    // Each view is stored as given with no check here, since bind has already rejected nulls
    // before calling.
    this.rootView = rootView;
    this.bgDivide = bgDivide;
    this.bgMenu = bgMenu;
    this.clLeftTime = clLeftTime;
    this.clRejectInfo = clRejectInfo;
    this.clRejectReasonExpand = clRejectReasonExpand;
    this.loading = loading;
    this.rv = rv;
    this.rvRejectImages = rvRejectImages;
    this.tvAbandonReason = tvAbandonReason;
    this.tvAbandonRejectTask = tvAbandonRejectTask;
    this.tvAbandonTask = tvAbandonTask;
    this.tvAcceptOrCommit = tvAcceptOrCommit;
    this.tvAppeal = tvAppeal;
    this.tvCheckEndTime = tvCheckEndTime;
    this.tvContactOrChange = tvContactOrChange;
    this.tvExpand = tvExpand;
    this.tvFeedback = tvFeedback;
    this.tvLeftTime = tvLeftTime;
    this.tvOnAppeal = tvOnAppeal;
    this.tvPassTips = tvPassTips;
    this.tvRejectReason = tvRejectReason;
    this.tvRejectReasonExpand = tvRejectReasonExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call: the view that was inflated or handed to bind.
    return rootView;
  }

  @NonNull
  public static XsSdkActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, because inflating with attach set to true would return the
    // parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.xs_sdk_activity_task_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error below; the return inside it
    // runs only when all lookups succeed.
    missingId: {
      id = R.id.bgDivide;
      // findChildViewById returns null when the id is not found under rootView, which is what each
      // break test relies on.
      View bgDivide = ViewBindings.findChildViewById(rootView, id);
      if (bgDivide == null) {
        break missingId;
      }

      id = R.id.bgMenu;
      View bgMenu = ViewBindings.findChildViewById(rootView, id);
      if (bgMenu == null) {
        break missingId;
      }

      id = R.id.clLeftTime;
      // The found view is cast to the variable's type, so a view of another class under this id
      // throws a ClassCastException rather than the missing-view error.
      ConstraintLayout clLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (clLeftTime == null) {
        break missingId;
      }

      id = R.id.clRejectInfo;
      ConstraintLayout clRejectInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRejectInfo == null) {
        break missingId;
      }

      id = R.id.clRejectReasonExpand;
      ConstraintLayout clRejectReasonExpand = ViewBindings.findChildViewById(rootView, id);
      if (clRejectReasonExpand == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvRejectImages;
      RecyclerView rvRejectImages = ViewBindings.findChildViewById(rootView, id);
      if (rvRejectImages == null) {
        break missingId;
      }

      id = R.id.tvAbandonReason;
      TextView tvAbandonReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAbandonReason == null) {
        break missingId;
      }

      id = R.id.tvAbandonRejectTask;
      TextView tvAbandonRejectTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAbandonRejectTask == null) {
        break missingId;
      }

      id = R.id.tvAbandonTask;
      TextView tvAbandonTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAbandonTask == null) {
        break missingId;
      }

      id = R.id.tvAcceptOrCommit;
      TextView tvAcceptOrCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptOrCommit == null) {
        break missingId;
      }

      id = R.id.tvAppeal;
      TextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tvCheckEndTime;
      TextView tvCheckEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckEndTime == null) {
        break missingId;
      }

      id = R.id.tvContactOrChange;
      TextView tvContactOrChange = ViewBindings.findChildViewById(rootView, id);
      if (tvContactOrChange == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tvOnAppeal;
      TextView tvOnAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAppeal == null) {
        break missingId;
      }

      id = R.id.tvPassTips;
      TextView tvPassTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPassTips == null) {
        break missingId;
      }

      id = R.id.tvRejectReason;
      TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReason == null) {
        break missingId;
      }

      id = R.id.tvRejectReasonExpand;
      TextView tvRejectReasonExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectReasonExpand == null) {
        break missingId;
      }

      // Reached only when all lookups are non-null; rootView itself is cast here, not looked up.
      return new XsSdkActivityTaskDetailBinding((ConstraintLayout) rootView, bgDivide, bgMenu,
          clLeftTime, clRejectInfo, clRejectReasonExpand, loading, rv, rvRejectImages,
          tvAbandonReason, tvAbandonRejectTask, tvAbandonTask, tvAcceptOrCommit, tvAppeal,
          tvCheckEndTime, tvContactOrChange, tvExpand, tvFeedback, tvLeftTime, tvOnAppeal,
          tvPassTips, tvRejectReason, tvRejectReasonExpand);
    }
    // getResourceName returns the full name in package:id/entry form, so a layout without
    // tvFeedback gives a message ending in :id/tvFeedback.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate or bind meet it only
    // at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

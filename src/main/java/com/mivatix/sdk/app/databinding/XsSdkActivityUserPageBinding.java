/*
 * Holds typed references to the views of the xs_sdk_activity_user_page layout so callers can reach
 * them without their own id lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind finds each required child by id in a fixed order and constructs the binding only
 * when all of them are present. The root must be a ConstraintLayout because bind casts it for both
 * rootView and main. Any missing id makes bind throw a NullPointerException naming that id, so a
 * returned binding never holds a null field.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivatix.box.weight.TightRowLayout;
import com.mivatix.lib.base.widgets.CommonToolbar;
import com.mivatix.lib.base.widgets.shape.ShapeConstraintLayout;
import com.mivatix.lib.base.widgets.shape.ShapeRecyclerView;
import com.mivatix.sdk.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XsSdkActivityUserPageBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind stores the same cast object in main, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clStatistics;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCreditLevel;

  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final LinearLayout llDeal;

  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final LinearLayout llPublishTask;

  /**
   * Not found by a child lookup: bind assigns the cast root here, so main is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeRecyclerView rv;

  @NonNull
  public final TagFlowLayout tflStoreName;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TightRowLayout trlStoreName;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvCreditScore;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositTitle;

  @NonNull
  public final TextView tvPublishTask;

  @NonNull
  public final TextView tvPublishUserName;

  /**
   * Private so instances come only from bind, which passes each view after its null check; the
   * constructor just stores the arguments.
   */
  private XsSdkActivityUserPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clStatistics, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCreditLevel, @NonNull LinearLayout llComplaint,
      @NonNull LinearLayout llDeal, @NonNull LinearLayout llDeposit,
      @NonNull LinearLayout llPublishTask, @NonNull ConstraintLayout main,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeRecyclerView rv,
      @NonNull TagFlowLayout tflStoreName, @NonNull CommonToolbar toolbar,
      @NonNull TightRowLayout trlStoreName, @NonNull TextView tvComplaint,
      @NonNull TextView tvCreditScore, @NonNull TextView tvDeal, @NonNull TextView tvDeposit,
      @NonNull TextView tvDepositTitle, @NonNull TextView tvPublishTask,
      @NonNull TextView tvPublishUserName) {
    this.rootView = rootView;
    this.clStatistics = clStatistics;
    this.ivAvatar = ivAvatar;
    this.ivCreditLevel = ivCreditLevel;
    this.llComplaint = llComplaint;
    this.llDeal = llDeal;
    this.llDeposit = llDeposit;
    this.llPublishTask = llPublishTask;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tflStoreName = tflStoreName;
    this.toolbar = toolbar;
    this.trlStoreName = trlStoreName;
    this.tvComplaint = tvComplaint;
    this.tvCreditScore = tvCreditScore;
    this.tvDeal = tvDeal;
    this.tvDeposit = tvDeposit;
    this.tvDepositTitle = tvDepositTitle;
    this.tvPublishTask = tvPublishTask;
    this.tvPublishUserName = tvPublishUserName;
  }

  /**
   * Returns the top-level view, for example to pass to setContentView; it is the object that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root stays unattached, and its XML
   * layout params are not resolved against a container.
   */
  @NonNull
  public static XsSdkActivityUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and calls addView itself afterwards, so the parent
   * only supplies layout params during inflation. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static XsSdkActivityUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xs_sdk_activity_user_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityUserPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block with a single exit for failures: each null result breaks to the error path
    // below, and only a complete set of views reaches the return. Because lookups run in this
    // order, the first missing id is the one reported; if ivAvatar and rv were both absent, the
    // message would name ivAvatar.
    missingId: {
      id = R.id.clStatistics;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // type at assignment. A view with the right id but a different class therefore throws
      // ClassCastException instead of breaking.
      ShapeConstraintLayout clStatistics = ViewBindings.findChildViewById(rootView, id);
      if (clStatistics == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCreditLevel;
      ImageView ivCreditLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditLevel == null) {
        break missingId;
      }

      id = R.id.llComplaint;
      LinearLayout llComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.llDeal;
      LinearLayout llDeal = ViewBindings.findChildViewById(rootView, id);
      if (llDeal == null) {
        break missingId;
      }

      id = R.id.llDeposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.llPublishTask;
      LinearLayout llPublishTask = ViewBindings.findChildViewById(rootView, id);
      if (llPublishTask == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if it is not a ConstraintLayout,
      // ClassCastException is thrown here, before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      ShapeRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tflStoreName;
      TagFlowLayout tflStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tflStoreName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trlStoreName;
      TightRowLayout trlStoreName = ViewBindings.findChildViewById(rootView, id);
      if (trlStoreName == null) {
        break missingId;
      }

      id = R.id.tvComplaint;
      TextView tvComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tvCreditScore;
      TextView tvCreditScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditScore == null) {
        break missingId;
      }

      id = R.id.tvDeal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvDepositTitle;
      TextView tvDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositTitle == null) {
        break missingId;
      }

      id = R.id.tvPublishTask;
      TextView tvPublishTask = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTask == null) {
        break missingId;
      }

      id = R.id.tvPublishUserName;
      TextView tvPublishUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishUserName == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded; the root is cast again for
      // rootView, giving the same object as main.
      return new XsSdkActivityUserPageBinding((ConstraintLayout) rootView, clStatistics, ivAvatar,
          ivCreditLevel, llComplaint, llDeal, llDeposit, llPublishTask, main, refreshLayout, rv,
          tflStoreName, toolbar, trlStoreName, tvComplaint, tvCreditScore, tvDeal, tvDeposit,
          tvDepositTitle, tvPublishTask, tvPublishUserName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout lacking a required id is caught before any field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

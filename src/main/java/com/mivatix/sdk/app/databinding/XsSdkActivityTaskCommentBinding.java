/*
 * Holds typed, final references to the fourteen required views of the task comment layout,
 * including its toolbar, rating bar, tag layout and scroll container, with a ConstraintLayout as
 * root. Callers get an instance from inflate, which inflates and optionally attaches the layout,
 * or from bind on an already inflated tree. Both paths end in bind, which checks every child in
 * field order and passes them to the private constructor only when none is missing; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.willy.ratingbar.ScaleRatingBar;
import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.lib.base.widgets.CommonToolbar;
import com.mivatix.sdk.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XsSdkActivityTaskCommentBinding implements ViewBinding {
  /**
   * Not public; callers reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final View divide2;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final SuperTextView tvPublish;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvSelectWord;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvTaskScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking each argument, so every public field is non-null for the
   * binding's whole life.
   */
  private XsSdkActivityTaskCommentBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull View divide2, @NonNull ImageView ivPlus, @NonNull ProgressBar loading,
      @NonNull NestedScrollView nsv, @NonNull ScaleRatingBar ratingBar,
      @NonNull TagFlowLayout tagLayout, @NonNull CommonToolbar toolbar, @NonNull TextView tvMoney,
      @NonNull SuperTextView tvPublish, @NonNull ExcludeInnerLineSpaceTextView tvSelectWord,
      @NonNull TextView tvTaskId, @NonNull ExcludeInnerLineSpaceTextView tvTaskScore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divide = divide;
    this.divide2 = divide2;
    this.ivPlus = ivPlus;
    this.loading = loading;
    this.nsv = nsv;
    this.ratingBar = ratingBar;
    this.tagLayout = tagLayout;
    this.toolbar = toolbar;
    this.tvMoney = tvMoney;
    this.tvPublish = tvPublish;
    this.tvSelectWord = tvSelectWord;
    this.tvTaskId = tvTaskId;
    this.tvTaskScore = tvTaskScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and attachToParent false, leaving the
   * returned root detached.
   */
  @NonNull
  public static XsSdkActivityTaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivityTaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; parent, when given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.xs_sdk_activity_task_comment, parent, false);
    // If attachToParent is true with a null parent, addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityTaskCommentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores its id before the lookup so that the code after the block can report it;
    // with divide, divide2 and ivPlus present but loading absent, id is R.id.loading when the
    // block is left.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      // The null checks catch only absent ids; a view found under an id but of another class than
      // the declared type surfaces as a ClassCastException at the assignment.
      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      SuperTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvSelectWord;
      ExcludeInnerLineSpaceTextView tvSelectWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWord == null) {
        break missingId;
      }

      id = R.id.tvTaskId;
      TextView tvTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskId == null) {
        break missingId;
      }

      id = R.id.tvTaskScore;
      ExcludeInnerLineSpaceTextView tvTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen lookups passed; rootView must itself be a ConstraintLayout for this cast to
      // succeed.
      return new XsSdkActivityTaskCommentBinding((ConstraintLayout) rootView, divide, divide2,
          ivPlus, loading, nsv, ratingBar, tagLayout, toolbar, tvMoney, tvPublish, tvSelectWord,
          tvTaskId, tvTaskScore, tvTitle);
    }
    // Resolves the integer id to its resource name, a form ending in something like :id/loading,
    // for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's non-null contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

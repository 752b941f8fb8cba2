/*
 * Binds xs_sdk_activity_task_feedback, a LinearLayout holding the reason list, the description
 * field with its word count, the screenshot grid and the SuperTextView commit button.
 * bind looks up every id in order and throws a NullPointerException naming the first one missing.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.mivatix.sdk.app.R;

/**
 * Built only through bind, so all seven view fields are non-null and never change after
 * construction.
 */
public final class XsSdkActivityTaskFeedbackBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ProgressBar loading;

  /**
   * nsv is a NestedScrollView found by id like the others, a separate view from the root
   * LinearLayout.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final RecyclerView rvScreenshot;

  /**
   * tvCommit comes from the SuperTextView library; its lookup casts to that class, so a plain
   * TextView under this id throws a ClassCastException.
   */
  @NonNull
  public final SuperTextView tvCommit;

  @NonNull
  public final TextView tvWordCount;

  private XsSdkActivityTaskFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull ProgressBar loading, @NonNull NestedScrollView nsv, @NonNull RecyclerView rvReason,
      @NonNull RecyclerView rvScreenshot, @NonNull SuperTextView tvCommit,
      @NonNull TextView tvWordCount) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.loading = loading;
    this.nsv = nsv;
    this.rvReason = rvReason;
    this.rvScreenshot = rvScreenshot;
    this.tvCommit = tvCommit;
    this.tvWordCount = tvWordCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkActivityTaskFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's XML layout params stay
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivityTaskFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.xs_sdk_activity_task_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityTaskFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block; the return at its end runs only when all seven
    // views were found.
    missingId: {
      id = R.id.etDesc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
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

      id = R.id.rvReason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.rvScreenshot;
      RecyclerView rvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshot == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      SuperTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvWordCount;
      TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCount == null) {
        break missingId;
      }

      // rootView is cast, not looked up; the arguments follow the constructor's field order.
      return new XsSdkActivityTaskFeedbackBinding((LinearLayout) rootView, etDesc, loading, nsv,
          rvReason, rvScreenshot, tvCommit, tvWordCount);
    }
    // The full resource name has the form package:id/entry, for example ending in :id/tvWordCount
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so the failure shows up at run time when inflate or bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the link step item, a ConstraintLayout with a step ImageView, two SuperTextViews (tvCopy
 * and tvOpen) and an ExcludeInnerLineSpaceTextView. The inflate methods build the layout and pass
 * its root to bind. bind resolves the four children by id and constructs the binding only when all
 * are present; otherwise it throws, naming the first absent id.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemTaskStepLinkBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final SuperTextView tvCopy;

  @NonNull
  public final SuperTextView tvOpen;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvStepDesc;

  private XsSdkItemTaskStepLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStep, @NonNull SuperTextView tvCopy, @NonNull SuperTextView tvOpen,
      @NonNull ExcludeInnerLineSpaceTextView tvStepDesc) {
    this.rootView = rootView;
    this.ivStep = ivStep;
    this.tvCopy = tvCopy;
    this.tvOpen = tvOpen;
    this.tvStepDesc = tvStepDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemTaskStepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemTaskStepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachment is decided by the flag below. A
    // true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.xs_sdk_item_task_step_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemTaskStepLinkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivStep;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      SuperTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      SuperTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvStepDesc;
      ExcludeInnerLineSpaceTextView tvStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor never receives null.
      return new XsSdkItemTaskStepLinkBinding((ConstraintLayout) rootView, ivStep, tvCopy, tvOpen,
          tvStepDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

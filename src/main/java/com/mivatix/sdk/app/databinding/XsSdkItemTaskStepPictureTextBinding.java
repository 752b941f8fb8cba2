/*
 * Binds the picture-and-text step item, a ConstraintLayout holding ivPicture, ivStep and
 * tvStepDesc. A binding exists only after bind has found all three by id, whether bind is called
 * directly on an existing root or from inflate after the layout is built.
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

import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemTaskStepPictureTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvStepDesc;

  /**
   * Private so that every instance passes through bind's checks; it stores the references without
   * further validation.
   */
  private XsSdkItemTaskStepPictureTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivStep,
      @NonNull ExcludeInnerLineSpaceTextView tvStepDesc) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivStep = ivStep;
    this.tvStepDesc = tvStepDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemTaskStepPictureTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemTaskStepPictureTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false regardless of the caller's flag; the flag is honoured by
    // the explicit addView that follows.
    View root = inflater.inflate(R.layout.xs_sdk_item_task_step_picture_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemTaskStepPictureTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivPicture;
      // ivPicture is checked first, so a layout lacking it reports ivPicture even if later ids are
      // also absent.
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivStep;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.tvStepDesc;
      ExcludeInnerLineSpaceTextView tvStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc == null) {
        break missingId;
      }

      // The cast covers only the root. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new XsSdkItemTaskStepPictureTextBinding((ConstraintLayout) rootView, ivPicture, ivStep,
          tvStepDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

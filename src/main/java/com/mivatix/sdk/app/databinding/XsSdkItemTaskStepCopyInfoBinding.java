/*
 * Binds the copy-info step item, a ConstraintLayout with two ImageViews, two SuperTextViews and an
 * ExcludeInnerLineSpaceTextView. Every instance is created through bind, either directly on an
 * existing view or after one of the inflate methods builds
 * R.layout.xs_sdk_item_task_step_copy_info. bind looks up the five children in the order ivMosaic,
 * ivStep, tvCopy, tvInfo, tvStepDesc. The constructor then copies those references into public
 * final fields that callers read for the life of the binding.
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

public final class XsSdkItemTaskStepCopyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMosaic;

  @NonNull
  public final ImageView ivStep;

  /**
   * tvCopy and tvInfo share the SuperTextView type, so only the id lookup in bind tells them
   * apart.
   */
  @NonNull
  public final SuperTextView tvCopy;

  @NonNull
  public final SuperTextView tvInfo;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvStepDesc;

  private XsSdkItemTaskStepCopyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMosaic, @NonNull ImageView ivStep, @NonNull SuperTextView tvCopy,
      @NonNull SuperTextView tvInfo, @NonNull ExcludeInnerLineSpaceTextView tvStepDesc) {
    this.rootView = rootView;
    this.ivMosaic = ivMosaic;
    this.ivStep = ivStep;
    this.tvCopy = tvCopy;
    this.tvInfo = tvInfo;
    this.tvStepDesc = tvStepDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemTaskStepCopyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemTaskStepCopyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xs_sdk_item_task_step_copy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemTaskStepCopyInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The five lookups run in sequence. If the third, tvCopy, is missing, ivMosaic and ivStep have
    // already been found but are discarded, and id names tvCopy in the exception.
    missingId: {
      id = R.id.ivMosaic;
      ImageView ivMosaic = ViewBindings.findChildViewById(rootView, id);
      if (ivMosaic == null) {
        break missingId;
      }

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

      id = R.id.tvInfo;
      SuperTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvStepDesc;
      ExcludeInnerLineSpaceTextView tvStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc == null) {
        break missingId;
      }

      return new XsSdkItemTaskStepCopyInfoBinding((ConstraintLayout) rootView, ivMosaic, ivStep,
          tvCopy, tvInfo, tvStepDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

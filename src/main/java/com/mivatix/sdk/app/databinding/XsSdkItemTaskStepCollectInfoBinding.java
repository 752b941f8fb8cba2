/*
 * Binds the collect-info step item: a ConstraintLayout holding an AppCompatEditText, a step
 * ImageView and an ExcludeInnerLineSpaceTextView. inflate creates the view tree and forwards it to
 * bind. bind fetches the three children by id in a fixed order and fails fast on the first absent
 * one, so all public fields are non-null once the constructor runs.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemTaskStepCollectInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvStepDesc;

  private XsSdkItemTaskStepCollectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText et, @NonNull ImageView ivStep,
      @NonNull ExcludeInnerLineSpaceTextView tvStepDesc) {
    this.rootView = rootView;
    this.et = et;
    this.ivStep = ivStep;
    this.tvStepDesc = tvStepDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemTaskStepCollectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemTaskStepCollectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xs_sdk_item_task_step_collect_info, parent, false);
    // Runs only when requested, since the inflate call above never attaches; this keeps the root
    // from being added twice.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemTaskStepCollectInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.ivStep;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.tvStepDesc;
      // The generic lookup takes its return type from this declaration. A child with this id but
      // of another class therefore fails with ClassCastException rather than with the missing-view
      // error.
      ExcludeInnerLineSpaceTextView tvStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc == null) {
        break missingId;
      }

      return new XsSdkItemTaskStepCollectInfoBinding((ConstraintLayout) rootView, et, ivStep,
          tvStepDesc);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

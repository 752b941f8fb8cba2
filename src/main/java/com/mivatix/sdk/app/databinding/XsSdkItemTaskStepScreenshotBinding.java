/*
 * Holds typed, final references to the children of the task step screenshot item layout, so
 * callers can reach them without repeated id lookups. Both inflate overloads end in bind, and bind
 * can also be called directly on a root that was inflated elsewhere. bind resolves eight ids in a
 * fixed order and constructs the object only if every one is found. The first absent id aborts the
 * whole bind with a NullPointerException naming it, so no partly filled instance ever exists.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemTaskStepScreenshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView bgAddScreenshot;

  @NonNull
  public final Group groupUpload;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvStepDesc;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvUpload;

  /**
   * Private, so bind is the only way to get an instance, which is why every public field can be
   * read without a null check.
   */
  private XsSdkItemTaskStepScreenshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bgAddScreenshot, @NonNull Group groupUpload, @NonNull ImageView ivAdd,
      @NonNull ImageView ivPicture, @NonNull ImageView ivScreenshot, @NonNull ImageView ivStep,
      @NonNull ExcludeInnerLineSpaceTextView tvStepDesc, @NonNull ExcludeInnerLineSpaceTextView tvUpload) {
    this.rootView = rootView;
    this.bgAddScreenshot = bgAddScreenshot;
    this.groupUpload = groupUpload;
    this.ivAdd = ivAdd;
    this.ivPicture = ivPicture;
    this.ivScreenshot = ivScreenshot;
    this.ivStep = ivStep;
    this.tvStepDesc = tvStepDesc;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemTaskStepScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemTaskStepScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent, when given, only supplies layout params, and the addView
    // below does the attaching. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.xs_sdk_item_task_step_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view was added, so if a child is missing the exception leaves root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static XsSdkItemTaskStepScreenshotBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.bgAddScreenshot;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // its result is cast to the declared type, so a view with this id of another class fails
      // here with ClassCastException instead of the missing-view message.
      SuperTextView bgAddScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (bgAddScreenshot == null) {
        break missingId;
      }

      id = R.id.groupUpload;
      Group groupUpload = ViewBindings.findChildViewById(rootView, id);
      if (groupUpload == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivScreenshot;
      ImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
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

      id = R.id.tvUpload;
      ExcludeInnerLineSpaceTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast happens only after all eight lookups pass; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new XsSdkItemTaskStepScreenshotBinding((ConstraintLayout) rootView, bgAddScreenshot,
          groupUpload, ivAdd, ivPicture, ivScreenshot, ivStep, tvStepDesc, tvUpload);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

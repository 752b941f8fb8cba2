/*
 * Binds the QR-code step item, a ConstraintLayout holding seven children: two ImageViews, a plain
 * TextView, two SuperTextViews, an ExcludeInnerLineSpaceTextView and a bare View. Either inflate
 * method builds R.layout.xs_sdk_item_task_step_qr_code and hands the root to bind. bind walks the
 * ids in declaration order and builds the binding only when all seven are found. All fields are
 * final and set once, so a binding stays tied to the view tree it was bound from.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemTaskStepQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final TextView tvNeedOrder;

  @NonNull
  public final SuperTextView tvRecognize;

  @NonNull
  public final SuperTextView tvSave;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvStepDesc;

  /**
   * Typed as a plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View viewNeedOrder;

  /**
   * Arguments arrive in the same order as the lookups in bind. The two SuperTextViews sit next to
   * each other, so swapping tvRecognize and tvSave here would still compile but bind the wrong
   * views.
   */
  private XsSdkItemTaskStepQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQr, @NonNull ImageView ivStep, @NonNull TextView tvNeedOrder,
      @NonNull SuperTextView tvRecognize, @NonNull SuperTextView tvSave,
      @NonNull ExcludeInnerLineSpaceTextView tvStepDesc, @NonNull View viewNeedOrder) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.ivStep = ivStep;
    this.tvNeedOrder = tvNeedOrder;
    this.tvRecognize = tvRecognize;
    this.tvSave = tvSave;
    this.tvStepDesc = tvStepDesc;
    this.viewNeedOrder = viewNeedOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemTaskStepQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemTaskStepQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xs_sdk_item_task_step_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemTaskStepQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With seven lookups, a layout missing only viewNeedOrder runs all six earlier searches before
    // breaking out and reporting viewNeedOrder.
    missingId: {
      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ivStep;
      ImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.tvNeedOrder;
      TextView tvNeedOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedOrder == null) {
        break missingId;
      }

      id = R.id.tvRecognize;
      SuperTextView tvRecognize = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognize == null) {
        break missingId;
      }

      id = R.id.tvSave;
      SuperTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvStepDesc;
      ExcludeInnerLineSpaceTextView tvStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc == null) {
        break missingId;
      }

      id = R.id.viewNeedOrder;
      View viewNeedOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewNeedOrder == null) {
        break missingId;
      }

      return new XsSdkItemTaskStepQrCodeBinding((ConstraintLayout) rootView, ivQr, ivStep,
          tvNeedOrder, tvRecognize, tvSave, tvStepDesc, viewNeedOrder);
    }
    // id holds the last value assigned, which is always the one whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

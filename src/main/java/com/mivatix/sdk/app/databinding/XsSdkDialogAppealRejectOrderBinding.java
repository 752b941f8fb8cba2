/*
 * Binds xs_sdk_dialog_appeal_reject_order, a FrameLayout card with the appeal text field, the
 * evidence image grid, cancel and confirm buttons, a close icon and a loading spinner.
 * bind looks up every id in order and throws a NullPointerException naming the first one missing.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

/**
 * Wraps the appeal dialog's view tree: the FrameLayout root plus six children, namely the text
 * field, the evidence image list, two buttons, a close icon and a spinner. The two inflate methods
 * create the tree and pass it to bind, and bind alone calls the private constructor, so no
 * instance holds a null child. rvImages is only located here; its adapter and layout manager are
 * not set by this class. Each call returns a fresh instance tied to the root it was given.
 */
public final class XsSdkDialogAppealRejectOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etAppealMsg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private XsSdkDialogAppealRejectOrderBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etAppealMsg, @NonNull ImageView ivClose, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvImages, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etAppealMsg = etAppealMsg;
    this.ivClose = ivClose;
    this.loading = loading;
    this.rvImages = rvImages;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkDialogAppealRejectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkDialogAppealRejectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attach stays false because inflate with attach true
    // would return the parent rather than the new root that bind must receive.
    View root = inflater.inflate(R.layout.xs_sdk_dialog_appeal_reject_order, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkDialogAppealRejectOrderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each one overwrites id first. When a break exits the
    // block, id therefore identifies the first child that could not be found.
    missingId: {
      id = R.id.etAppealMsg;
      EditText etAppealMsg = ViewBindings.findChildViewById(rootView, id);
      if (etAppealMsg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvImages;
      // The same descendant search as the other lookups, so rvImages may sit at any depth under
      // the root, though never be the root itself.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once all six children are found. A root of another type
      // fails here with a ClassCastException.
      return new XsSdkDialogAppealRejectOrderBinding((FrameLayout) rootView, etAppealMsg, ivClose,
          loading, rvImages, tvCancel, tvConfirm);
    }
    // For example, if etAppealMsg, ivClose and loading are present but rvImages is not, id is
    // R.id.rvImages and the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

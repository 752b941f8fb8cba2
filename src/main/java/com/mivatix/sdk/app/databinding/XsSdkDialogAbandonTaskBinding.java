/*
 * Binds xs_sdk_dialog_abandon_task, a FrameLayout card with a reason field, the abandon and
 * continue buttons, a close icon and a loading spinner.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

/**
 * Wraps the abandon-task dialog's view tree and exposes its five child views as final public
 * fields. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so an instance exists only once every child view has been found under one root.
 * Callers hand getRoot's FrameLayout to the dialog and reach the children through the fields.
 * Nothing is cached, so each inflate or bind call builds a new instance over whatever root it is
 * given.
 */
public final class XsSdkDialogAbandonTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvAbandon;

  @NonNull
  public final TextView tvContinue;

  private XsSdkDialogAbandonTaskBinding(@NonNull FrameLayout rootView, @NonNull EditText etReason,
      @NonNull ImageView ivClose, @NonNull ProgressBar loading, @NonNull TextView tvAbandon,
      @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.loading = loading;
    this.tvAbandon = tvAbandon;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkDialogAbandonTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes have no container to be
    // resolved against, so the root gets no LayoutParams until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkDialogAbandonTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams are built from it, and attach is always
    // false here: inflate with attach true would return the parent instead of the new root, and
    // bind needs the new root.
    View root = inflater.inflate(R.layout.xs_sdk_dialog_abandon_task, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkDialogAbandonTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches, so a break leaves id naming exactly the view that
    // was not found.
    missingId: {
      id = R.id.etReason;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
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

      id = R.id.tvAbandon;
      TextView tvAbandon = ViewBindings.findChildViewById(rootView, id);
      if (tvAbandon == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a FrameLayout
      // fails here with a ClassCastException rather than at the first lookup.
      return new XsSdkDialogAbandonTaskBinding((FrameLayout) rootView, etReason, ivClose, loading,
          tvAbandon, tvContinue);
    }
    // Reached only through a break. For example, if etReason is found but ivClose is not, id is
    // still R.id.ivClose, and getResourceName turns it into the package:id/ivClose form that ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

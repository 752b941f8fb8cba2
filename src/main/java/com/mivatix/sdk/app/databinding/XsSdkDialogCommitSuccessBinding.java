/*
 * Binds xs_sdk_dialog_commit_success, a FrameLayout card with the message text, the confirm
 * button, a close icon and a loading spinner.
 * bind looks up every id in order and throws a NullPointerException naming the first one missing.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Wraps the commit-success dialog's FrameLayout and four children: a close icon, a spinner, a
 * confirm button and the message text. Both inflate overloads reach bind, and bind is the only
 * caller of the private constructor, so every field is set to a view found under the given root.
 * Callers show getRoot and drive the children through the fields. A new instance is made per call.
 */
public final class XsSdkDialogCommitSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private XsSdkDialogCommitSuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ProgressBar loading, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loading = loading;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkDialogCommitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkDialogCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new root, which bind requires.
    // Attach true would return the parent instead.
    View root = inflater.inflate(R.layout.xs_sdk_dialog_commit_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkDialogCommitSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search means a break carries out the id of the child that was not
    // found.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById looks only below the root, so the root's own id is never matched.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup passes. Another root type throws a
      // ClassCastException at this point.
      return new XsSdkDialogCommitSuccessBinding((FrameLayout) rootView, ivClose, loading,
          tvConfirm, tvContent);
    }
    // For example, if ivClose, loading and tvConfirm are found but tvContent is not, id is
    // R.id.tvContent and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

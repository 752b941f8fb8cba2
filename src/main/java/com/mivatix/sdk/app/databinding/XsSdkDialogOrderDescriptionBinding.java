/*
 * Binds xs_sdk_dialog_order_description, a FrameLayout card with the order notes, the do-not-remind
 * check icon, the rule link, the start button and a close icon.
 * bind looks up every id in order and throws a NullPointerException naming the first one missing.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

/**
 * Wraps the order-notes dialog's FrameLayout and four children: the close icon, the do-not-remind
 * icon, the rule link and the start button. inflate creates the tree and hands it to bind. bind
 * finds each child below the root and is the only caller of the private constructor, so returned
 * instances never hold a null field. Callers take the root from getRoot, and each call gives a new
 * instance.
 */
public final class XsSdkDialogOrderDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoRemind;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStart;

  private XsSdkDialogOrderDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivNoRemind, @NonNull TextView tvRule,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNoRemind = ivNoRemind;
    this.tvRule = tvRule;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkDialogOrderDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkDialogOrderDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attach false makes inflate return the new root, which bind searches. The parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.xs_sdk_dialog_order_description, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkDialogOrderDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the throw below name whichever child broke out of the
    // block.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoRemind;
      ImageView ivNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRemind == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast runs after all four lookups succeed. A root that is not a FrameLayout throws a
      // ClassCastException here.
      return new XsSdkDialogOrderDescriptionBinding((FrameLayout) rootView, ivClose, ivNoRemind,
          tvRule, tvStart);
    }
    // For example, if ivClose is found but ivNoRemind is not, id is R.id.ivNoRemind and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds xs_sdk_dialog_normal_button, a FrameLayout card with a title, content and sub-content
 * texts, the button row (clButton) holding the negative and positive buttons, and a close icon.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

/**
 * Wraps the titled two-button dialog's FrameLayout and seven children: the button row, a close
 * icon, title, content and sub-content texts, and the negative and positive buttons. Both inflate
 * overloads end in bind, and bind alone calls the private constructor once every child is found.
 * The row and the buttons inside it are each found from the root, so both are available as fields.
 * A new instance is built per call.
 */
public final class XsSdkDialogNormalButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvSubcontent;

  @NonNull
  public final TextView tvTitle;

  private XsSdkDialogNormalButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clButton, @NonNull ImageView ivClose, @NonNull TextView tvContent,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvSubcontent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvSubcontent = tvSubcontent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkDialogNormalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkDialogNormalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach must stay false so the return value is the new root rather than the parent. The
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.xs_sdk_dialog_normal_button, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkDialogNormalButtonBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, each setting id first. A break therefore reports the
    // earliest child in this order that is missing.
    missingId: {
      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      // The search runs from the root and covers every descendant, so a button nested in clButton
      // is still found without going through the row.
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvSubcontent;
      TextView tvSubcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcontent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle is checked last, so if it is the only child missing, all six earlier lookups have
      // already succeeded before the block exits.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all seven children are found. A non-FrameLayout root throws a
      // ClassCastException here.
      return new XsSdkDialogNormalButtonBinding((FrameLayout) rootView, clButton, ivClose,
          tvContent, tvNegative, tvPositive, tvSubcontent, tvTitle);
    }
    // For example, if every view except tvTitle exists, id is R.id.tvTitle and the message ends
    // with its package:id/tvTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

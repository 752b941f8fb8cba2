/*
 * Inflates or wraps the xs_sdk_item_cancel_order layout and holds typed references to its root
 * ConstraintLayout and eight child views, so callers can reach them without repeated lookups. Both
 * inflate overloads end in bind, which is the only place an instance is built; the private
 * constructor just stores what bind found. A binding never holds a null view, because bind either
 * finds every child or throws. All fields are final, so the references stay fixed for the life of
 * the object.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XsSdkItemCancelOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivRedPacket;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private XsSdkItemCancelOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPlus, @NonNull AppCompatImageView ivRedPacket,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView tvMoney, @NonNull TextView tvReason,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPlus = ivPlus;
    this.ivRedPacket = ivRedPacket;
    this.tagLayout = tagLayout;
    this.tvMoney = tvMoney;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes produce no layout params and nothing is
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is always done
    // by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xs_sdk_item_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemCancelOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      AppCompatImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new XsSdkItemCancelOrderBinding((ConstraintLayout) rootView, ivAvatar, ivPlus,
          ivRedPacket, tagLayout, tvMoney, tvReason, tvStatus, tvTitle);
    }
    // Example: if only tvReason is absent, the first five checks pass, id still holds
    // R.id.tvReason at the break, and the message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

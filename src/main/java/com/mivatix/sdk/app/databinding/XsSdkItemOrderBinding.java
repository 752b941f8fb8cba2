/*
 * Inflates or wraps the xs_sdk_item_order layout and exposes its root and twelve children as final
 * typed fields, including a constraint Barrier, a TagFlowLayout and four SuperTextViews. Either
 * inflate overload passes the new tree to bind, which resolves the twelve ids one by one. It calls
 * the private constructor only when all are present. Any absent child aborts the whole bind with
 * an exception naming that id, so callers can use every field without null checks. The object
 * holds no other state and is not changed after construction.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.mivatix.sdk.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XsSdkItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is found and required like any other child, so removing it from the layout makes
   * bind throw even though it is a layout helper rather than visible content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivRedPacket;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final SuperTextView tvAbandon;

  @NonNull
  public final SuperTextView tvComment;

  @NonNull
  public final SuperTextView tvCommit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SuperTextView tvViewReason;

  private XsSdkItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPlus,
      @NonNull AppCompatImageView ivRedPacket, @NonNull TagFlowLayout tagLayout,
      @NonNull SuperTextView tvAbandon, @NonNull SuperTextView tvComment,
      @NonNull SuperTextView tvCommit, @NonNull TextView tvMoney, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull SuperTextView tvViewReason) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivAvatar = ivAvatar;
    this.ivPlus = ivPlus;
    this.ivRedPacket = ivRedPacket;
    this.tagLayout = tagLayout;
    this.tvAbandon = tvAbandon;
    this.tvComment = tvComment;
    this.tvCommit = tvCommit;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewReason = tvViewReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflate with no parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it when asked, so attachToParent true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.xs_sdk_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the twelve checks decides which id is reported when several are absent: a
    // layout lacking both tvComment and tvTime reports tvComment, because tvComment is checked
    // first.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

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

      id = R.id.tvAbandon;
      SuperTextView tvAbandon = ViewBindings.findChildViewById(rootView, id);
      if (tvAbandon == null) {
        break missingId;
      }

      id = R.id.tvComment;
      SuperTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      SuperTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewReason;
      SuperTextView tvViewReason = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReason == null) {
        break missingId;
      }

      // All twelve children were found; the root cast fails with ClassCastException if bind was
      // given a view that is not a ConstraintLayout.
      return new XsSdkItemOrderBinding((ConstraintLayout) rootView, barrier, ivAvatar, ivPlus,
          ivRedPacket, tagLayout, tvAbandon, tvComment, tvCommit, tvMoney, tvTime, tvTitle,
          tvViewReason);
    }
    // getResourceName gives the package-qualified name of the failing id, which is appended to the
    // message of the NullPointerException thrown to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order guide layout, exposing five children of a ConstraintLayout root through final
 * fields. bg, bgLeft and bgRight are taken as plain Views, ivArrow and ivCache as ImageViews.
 * Whether built by an inflate overload or from an existing root, construction goes through bind.
 * bind resolves the ids in that order and throws a NullPointerException naming the first missing
 * one instead of returning a partial binding.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

public final class XsSdkLayoutGuideOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCache;

  /**
   * Private; only bind calls it, after every lookup returned non-null.
   */
  private XsSdkLayoutGuideOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull View bgLeft, @NonNull View bgRight, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCache) {
    this.rootView = rootView;
    this.bg = bg;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.ivArrow = ivArrow;
    this.ivCache = ivCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkLayoutGuideOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkLayoutGuideOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; the explicit addView below attaches,
    // and throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.xs_sdk_layout_guide_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static XsSdkLayoutGuideOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not rootView itself, so an id set
      // on the root would not satisfy this lookup.
      id = R.id.bgLeft;
      View bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bgRight;
      View bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCache;
      ImageView ivCache = ViewBindings.findChildViewById(rootView, id);
      if (ivCache == null) {
        break missingId;
      }

      return new XsSdkLayoutGuideOrderBinding((ConstraintLayout) rootView, bg, bgLeft, bgRight,
          ivArrow, ivCache);
    }
    // The message is built from the full resource name of the id held at the break, not from its
    // int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

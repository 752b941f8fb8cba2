/*
 * Binds the guide layout with a root ConstraintLayout and three children looked up by id: bg as a
 * plain View, ivArrow and ivCache as ImageViews. The inflate overloads produce a detached tree,
 * optionally add it to parent and delegate to bind. bind checks the ids in the listed order and
 * throws a NullPointerException naming the first one not found, so a built instance always has all
 * three references.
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

public final class XsSdkLayoutGuideCommitLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCache;

  private XsSdkLayoutGuideCommitLimitBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCache) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivArrow = ivArrow;
    this.ivCache = ivCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkLayoutGuideCommitLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkLayoutGuideCommitLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.xs_sdk_layout_guide_commit_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkLayoutGuideCommitLimitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.bg;
      // Looked up as a plain View, so any view class with this id is accepted here without a
      // narrowing cast.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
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

      // The root cast runs only after all lookups passed; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new XsSdkLayoutGuideCommitLimitBinding((ConstraintLayout) rootView, bg, ivArrow,
          ivCache);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

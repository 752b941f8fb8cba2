/*
 * Binds the empty-order layout: the root ConstraintLayout plus three children looked up by id and
 * kept in final fields for direct access. Both inflate overloads inflate detached, optionally
 * attach to parent, and then go through bind, which is also the entry point for a root inflated
 * elsewhere. Lookup stops at the first absent id and throws a NullPointerException carrying that
 * id's resource name.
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

import com.coorchice.library.SuperTextView;
import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkLayoutEmptyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvTips;

  @NonNull
  public final SuperTextView tvToDoTask;

  private XsSdkLayoutEmptyOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ExcludeInnerLineSpaceTextView tvTips, @NonNull SuperTextView tvToDoTask) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvTips = tvTips;
    this.tvToDoTask = tvToDoTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkLayoutEmptyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkLayoutEmptyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; parent only contributes layout
    // params, and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.xs_sdk_layout_empty_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays attached to parent because addView already ran.
    return bind(root);
  }

  @NonNull
  public static XsSdkLayoutEmptyOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvTips;
      ExcludeInnerLineSpaceTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvToDoTask;
      // The result is cast to SuperTextView at this assignment, so a view with this id of another
      // class throws ClassCastException here.
      SuperTextView tvToDoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvToDoTask == null) {
        break missingId;
      }

      // Only reached when iv, tvTips and tvToDoTask were all found, in that order.
      return new XsSdkLayoutEmptyOrderBinding((ConstraintLayout) rootView, iv, tvTips, tvToDoTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the xs_sdk_item_home_tab layout and keeps final references to its root and
 * three children: a SuperTextView, an ImageView and a TextView. Both inflate overloads pass the
 * new tree to bind, which looks up each child by id. It builds the binding only when all three
 * exist and throws otherwise.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView ivSelectIndicator;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvTitle;

  private XsSdkItemHomeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView ivSelectIndicator, @NonNull ImageView ivTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectIndicator = ivSelectIndicator;
    this.ivTitle = ivTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, addView on the given parent does
    // the attaching, so that parent must be non-null.
    View root = inflater.inflate(R.layout.xs_sdk_item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemHomeTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in declared order, so when several views are absent only the first one, checked
    // from ivSelectIndicator onward, is reported.
    missingId: {
      id = R.id.ivSelectIndicator;
      SuperTextView ivSelectIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectIndicator == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XsSdkItemHomeTabBinding((ConstraintLayout) rootView, ivSelectIndicator, ivTitle,
          tvTitle);
    }
    // Turns the failing id into its resource name for the message; for example, if
    // ivSelectIndicator and ivTitle were found but tvTitle was not, the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

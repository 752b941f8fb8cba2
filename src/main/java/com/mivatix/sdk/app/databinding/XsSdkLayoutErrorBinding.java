/*
 * Binds the error layout, giving direct access to an image view, an error text and a retry text
 * inside a ConstraintLayout root. inflate builds the tree detached, adds it to parent only on
 * request and hands it to bind. bind looks up ivLoadingError, tvLoadingError and tvRetry in that
 * order and builds the object only when all three exist.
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

import com.mivatix.sdk.app.R;

public final class XsSdkLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoadingError;

  @NonNull
  public final TextView tvLoadingError;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private, so every instance comes from bind with all three children non-null.
   */
  private XsSdkLayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoadingError, @NonNull TextView tvLoadingError,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivLoadingError = ivLoadingError;
    this.tvLoadingError = tvLoadingError;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to apply to and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xs_sdk_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkLayoutErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.ivLoadingError;
      ImageView ivLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingError == null) {
        break missingId;
      }

      id = R.id.tvLoadingError;
      // Declared as TextView, so any TextView subclass with this id passes; a view of another
      // class throws ClassCastException at this assignment.
      TextView tvLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingError == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      return new XsSdkLayoutErrorBinding((ConstraintLayout) rootView, ivLoadingError,
          tvLoadingError, tvRetry);
    }
    // Only reached by a break; the message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the xs_sdk_item_task_image_add layout, exposing a background view, an icon image and an
 * ExcludeInnerLineSpaceTextView hint under a ConstraintLayout root. Both inflate overloads end in
 * bind. bind resolves the three children in order and returns a binding or throws, naming the
 * first one absent.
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

import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemTaskImageAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers reach just View methods through this field.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvAddHint;

  private XsSdkItemTaskImageAddBinding(@NonNull ConstraintLayout rootView, @NonNull View ivBg,
      @NonNull ImageView ivIcon, @NonNull ExcludeInnerLineSpaceTextView tvAddHint) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvAddHint = tvAddHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemTaskImageAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemTaskImageAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params without attaching. The manual addView afterward requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xs_sdk_item_task_image_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemTaskImageAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so a break reports the right view. For instance, a layout
    // missing tvAddHint passes ivBg and ivIcon and exits with id equal to R.id.tvAddHint.
    missingId: {
      id = R.id.ivBg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAddHint;
      ExcludeInnerLineSpaceTextView tvAddHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHint == null) {
        break missingId;
      }

      return new XsSdkItemTaskImageAddBinding((ConstraintLayout) rootView, ivBg, ivIcon, tvAddHint);
    }
    // Maps that id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the my-task screen's layout to typed view fields. inflate builds
 * R.layout.xs_sdk_activity_my_task and calls bind. bind requires container and toolbar as
 * children. main is the root cast to ConstraintLayout rather than a looked-up child, so main and
 * getRoot are the same object.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.lib.base.widgets.CommonToolbar;
import com.mivatix.sdk.app.R;

public final class XsSdkActivityMyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * An alias of the root view, set from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CommonToolbar toolbar;

  private XsSdkActivityMyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout main,
      @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.main = main;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets the following check decide attachment, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.xs_sdk_activity_my_task, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityMyTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Has no null check and leaves id unchanged. A non-ConstraintLayout root throws
      // ClassCastException here, after container was found but before toolbar is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root is passed twice: once as the private root and once as main.
      return new XsSdkActivityMyTaskBinding((ConstraintLayout) rootView, container, main, toolbar);
    }
    // Example: if toolbar is absent, container passes, main is assigned, the block breaks at
    // R.id.toolbar, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

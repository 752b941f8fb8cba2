/*
 * Binds xs_sdk_layout_toolbar, the vertical LinearLayout (also the llToolbarRoot field) that
 * CommonToolbar inflates into itself: a Toolbar holding the title and right texts, then the
 * divider line. bind looks up every id in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

/**
 * Gives direct, typed references to the toolbar layout's views; the private constructor means
 * instances come only from inflate or bind, so every field is non-null once built.
 */
public final class XsSdkLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineToolbar;

  @NonNull
  public final LinearLayout llToolbarRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolbarRight;

  @NonNull
  public final TextView tvToolbarTitle;

  private XsSdkLayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull View lineToolbar,
      @NonNull LinearLayout llToolbarRoot, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolbarRight, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.lineToolbar = lineToolbar;
    this.llToolbarRoot = llToolbarRoot;
    this.toolbar = toolbar;
    this.tvToolbarRight = tvToolbarRight;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no parent LayoutParams and is added
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself, so root stays the inflated
    // LinearLayout; inflating with attach true would hand back the parent instead.
    View root = inflater.inflate(R.layout.xs_sdk_layout_toolbar, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkLayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding that view's id, landing
    // on the error below; only a complete set reaches the return.
    missingId: {
      id = R.id.lineToolbar;
      View lineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lineToolbar == null) {
        break missingId;
      }

      // The root itself is llToolbarRoot, so it is cast rather than looked up; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout llToolbarRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarRight;
      TextView tvToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarRight == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new XsSdkLayoutToolbarBinding((LinearLayout) rootView, lineToolbar, llToolbarRoot,
          toolbar, tvToolbarRight, tvToolbarTitle);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

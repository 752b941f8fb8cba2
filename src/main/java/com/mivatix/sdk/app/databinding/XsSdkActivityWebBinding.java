/*
 * Binds xs_sdk_activity_web, whose root is a LinearLayout, to typed fields for its toolbar, title,
 * buttons, two progress bars, refresh container and an included error layout. bind looks up each
 * child by id in a fixed order and wraps the included error view in its own
 * XsSdkLayoutErrorBinding. It builds the binding only when every lookup succeeds, and any missing
 * id throws a NullPointerException naming it. The root serves as both rootView and webRoot, so
 * those fields are the same object.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.lib.base.widgets.swiperefresh.MySwipeRefreshLayout;
import com.mivatix.sdk.app.R;

public final class XsSdkActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clWebView;

  @NonNull
  public final FrameLayout flBackHome;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBack2Home;

  @NonNull
  public final ImageView ivClose;

  /**
   * A nested binding over the included error layout rather than a plain view; that layout's own
   * child views are reached through it.
   */
  @NonNull
  public final XsSdkLayoutErrorBinding layoutError;

  @NonNull
  public final Toolbar llToolbar;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MySwipeRefreshLayout ssrRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set from the cast root rather than a child lookup, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout webRoot;

  private XsSdkActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clWebView, @NonNull FrameLayout flBackHome,
      @NonNull ImageView ivBack, @NonNull ImageView ivBack2Home, @NonNull ImageView ivClose,
      @NonNull XsSdkLayoutErrorBinding layoutError, @NonNull Toolbar llToolbar,
      @NonNull ProgressBar loading, @NonNull ProgressBar progressBar,
      @NonNull MySwipeRefreshLayout ssrRefresh, @NonNull TextView tvTitle,
      @NonNull LinearLayout webRoot) {
    this.rootView = rootView;
    this.clWebView = clWebView;
    this.flBackHome = flBackHome;
    this.ivBack = ivBack;
    this.ivBack2Home = ivBack2Home;
    this.ivClose = ivClose;
    this.layoutError = layoutError;
    this.llToolbar = llToolbar;
    this.loading = loading;
    this.progressBar = progressBar;
    this.ssrRefresh = ssrRefresh;
    this.tvTitle = tvTitle;
    this.webRoot = webRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to the parent only when attachToParent is true;
   * passing true with a null parent fails at addView.
   */
  @NonNull
  public static XsSdkActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xs_sdk_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityWebBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the error path, with id left on the view
    // that was not found; only a full set of views reaches the return.
    missingId: {
      id = R.id.clWebView;
      ConstraintLayout clWebView = ViewBindings.findChildViewById(rootView, id);
      if (clWebView == null) {
        break missingId;
      }

      id = R.id.flBackHome;
      FrameLayout flBackHome = ViewBindings.findChildViewById(rootView, id);
      if (flBackHome == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBack2Home;
      ImageView ivBack2Home = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2Home == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_error;
      // The included layout's root is first found as a plain View, so a missing include is
      // reported under the layout_error id like any other missing view.
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      // Hands the included view to XsSdkLayoutErrorBinding.bind. This runs before the remaining
      // ids here are checked, so it happens even if a later lookup breaks.
      XsSdkLayoutErrorBinding layoutErrorBinding = XsSdkLayoutErrorBinding.bind(layoutError);

      id = R.id.llToolbar;
      Toolbar llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ssr_refresh;
      // Looked up by the XML id ssr_refresh; the field name differs from the id, so a search by
      // field name will not find it in the layout.
      MySwipeRefreshLayout ssrRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ssrRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is cast for webRoot; a root that is not a LinearLayout throws
      // ClassCastException here, after all child lookups have passed.
      LinearLayout webRoot = (LinearLayout) rootView;

      return new XsSdkActivityWebBinding((LinearLayout) rootView, clWebView, flBackHome, ivBack,
          ivBack2Home, ivClose, layoutErrorBinding, llToolbar, loading, progressBar, ssrRefresh,
          tvTitle, webRoot);
    }
    // Reached only from a break; getResourceName turns the failed numeric id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

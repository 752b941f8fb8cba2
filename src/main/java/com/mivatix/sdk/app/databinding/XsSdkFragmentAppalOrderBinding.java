/*
 * Binds xs_sdk_fragment_appal_order, whose root is a SmartRefreshLayout (also the refreshLayout
 * field) holding the RecyclerView rv; bind throws a NullPointerException when rv is missing.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivatix.sdk.app.R;

/**
 * Wraps a layout whose root is itself the pull-to-refresh container holding one RecyclerView.
 * inflate builds the tree and calls bind, which casts the root and finds rv below it. bind alone
 * calls the private constructor, which stores the root twice: once as rootView and once as
 * refreshLayout.
 */
public final class XsSdkFragmentAppalOrderBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private XsSdkFragmentAppalOrderBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkFragmentAppalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkFragmentAppalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the SmartRefreshLayout root, which bind needs to
    // cast.
    View root = inflater.inflate(R.layout.xs_sdk_fragment_appal_order, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkFragmentAppalOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws a ClassCastException
      // before rv is even searched for.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new XsSdkFragmentAppalOrderBinding((SmartRefreshLayout) rootView, refreshLayout, rv);
    }
    // The only possible break leaves id as R.id.rv, so the message always names rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

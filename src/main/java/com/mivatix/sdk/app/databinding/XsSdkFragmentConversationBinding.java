/*
 * Binds xs_sdk_fragment_conversation, whose root is a SmartRefreshLayout (also the refreshLayout
 * field) holding the RecyclerView rvConversation; bind throws a NullPointerException when
 * rvConversation is missing.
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
 * Wraps the conversation list layout: a SmartRefreshLayout root that holds the RecyclerView
 * rvConversation. inflate creates the tree and passes it to bind. bind casts the root, finds the
 * list below it and calls the private constructor, which stores the root as both rootView and
 * refreshLayout. Each call returns a new instance.
 */
public final class XsSdkFragmentConversationBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvConversation;

  private XsSdkFragmentConversationBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvConversation) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvConversation = rvConversation;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkFragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false is needed so the SmartRefreshLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.xs_sdk_fragment_conversation, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkFragmentConversationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type throws a ClassCastException here, before rvConversation is looked
      // up.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rvConversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) {
        break missingId;
      }

      return new XsSdkFragmentConversationBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvConversation);
    }
    // rvConversation is the only child looked up, so the message can only name
    // R.id.rvConversation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

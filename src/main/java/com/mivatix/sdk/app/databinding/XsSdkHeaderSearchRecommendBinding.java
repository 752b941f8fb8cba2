/*
 * Binds the search-recommend header layout to typed fields. inflate creates the view tree and
 * hands its root to bind, which finds the ImageView and the ExcludeInnerLineSpaceTextView by ID
 * and stores them, together with the root ConstraintLayout, in final fields. bind either returns a
 * complete binding or throws, so callers never see a null field.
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

public final class XsSdkHeaderSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchEmpty;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvEmpty;

  private XsSdkHeaderSearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchEmpty, @NonNull ExcludeInnerLineSpaceTextView tvEmpty) {
    this.rootView = rootView;
    this.ivSearchEmpty = ivSearchEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkHeaderSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root is detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkHeaderSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the layout's own root is returned and addView attaches
    // it afterwards; this needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xs_sdk_header_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkHeaderSearchRecommendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivSearchEmpty;
      ImageView ivSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      ExcludeInnerLineSpaceTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new XsSdkHeaderSearchRecommendBinding((ConstraintLayout) rootView, ivSearchEmpty,
          tvEmpty);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

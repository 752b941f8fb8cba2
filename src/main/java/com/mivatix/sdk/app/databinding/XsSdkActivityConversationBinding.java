/*
 * Binds the conversation screen's layout to typed view fields. inflate builds
 * R.layout.xs_sdk_activity_conversation and passes the root to bind. bind requires four children:
 * the fragment container, loading, toolbar and tvConcat. It either returns a fully populated
 * binding or throws before any instance exists.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.lib.base.widgets.CommonToolbar;
import com.mivatix.sdk.app.R;

public final class XsSdkActivityConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a view reference is held here. This binding does not add or manage fragments in the
   * container.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvConcat;

  private XsSdkActivityConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar loading,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvConcat) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loading = loading;
    this.toolbar = toolbar;
    this.tvConcat = tvConcat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens on the next lines. This keeps root
    // as the inflated layout itself rather than parent.
    View root = inflater.inflate(R.layout.xs_sdk_activity_conversation, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityConversationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks fragmentContainer, loading, toolbar and tvConcat in that order. An absent view ends
    // the search at once, so later views are not looked up.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConcat;
      TextView tvConcat = ViewBindings.findChildViewById(rootView, id);
      if (tvConcat == null) {
        break missingId;
      }

      // The root is cast without a check. A non-ConstraintLayout root throws ClassCastException
      // here, after all lookups passed.
      return new XsSdkActivityConversationBinding((ConstraintLayout) rootView, fragmentContainer,
          loading, toolbar, tvConcat);
    }
    // Example: if only toolbar is absent, the first two lookups pass, id holds R.id.toolbar, and
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

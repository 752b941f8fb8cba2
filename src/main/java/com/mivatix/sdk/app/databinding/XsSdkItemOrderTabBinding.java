/*
 * Inflates or wraps the xs_sdk_item_order_tab layout and holds final references to its root, two
 * SuperTextViews and a TextView. The inflate overloads pass the new tree to bind, which requires
 * all three children by id before constructing the binding and throws otherwise.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemOrderTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvIndicator;

  @NonNull
  public final SuperTextView tvRedDot;

  @NonNull
  public final TextView tvTitle;

  private XsSdkItemOrderTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvIndicator, @NonNull SuperTextView tvRedDot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.tvRedDot = tvRedDot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xs_sdk_item_order_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemOrderTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvIndicator;
      SuperTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvRedDot;
      SuperTextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after tvIndicator, tvRedDot and tvTitle were all found; the root must be a
      // ConstraintLayout or the cast throws.
      return new XsSdkItemOrderTabBinding((ConstraintLayout) rootView, tvIndicator, tvRedDot,
          tvTitle);
    }
    // Example: with tvIndicator present and tvRedDot absent, the break leaves id at R.id.tvRedDot,
    // so its resource name goes into the message and tvTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

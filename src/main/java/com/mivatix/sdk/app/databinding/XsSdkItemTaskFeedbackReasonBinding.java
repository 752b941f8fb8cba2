/*
 * Binds the xs_sdk_item_task_feedback_reason layout, whose LinearLayoutCompat root holds a
 * selection image and a reason text. inflate builds the tree and passes it to bind. bind requires
 * both children and otherwise throws, naming the first one missing.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

public final class XsSdkItemTaskFeedbackReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvReason;

  private XsSdkItemTaskFeedbackReasonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemTaskFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemTaskFeedbackReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, and the root is attached by hand afterward.
    // That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.xs_sdk_item_task_feedback_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemTaskFeedbackReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivSelected is checked before tvReason, so if both are missing the error names ivSelected.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat, and a different root type
      // throws ClassCastException here.
      return new XsSdkItemTaskFeedbackReasonBinding((LinearLayoutCompat) rootView, ivSelected,
          tvReason);
    }
    // id still holds the lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

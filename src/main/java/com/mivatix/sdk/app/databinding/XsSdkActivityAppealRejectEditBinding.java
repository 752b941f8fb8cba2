/*
 * Binds the appeal-reject edit screen's layout to typed view fields. inflate builds the tree from
 * R.layout.xs_sdk_activity_appeal_reject_edit and passes its root to bind. bind looks up eight
 * required children and hands them to the private constructor. An instance therefore exists only
 * when every view was found, so callers can read the public fields without null checks. getRoot
 * returns the root for the caller to display.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.lib.base.widgets.CommonToolbar;
import com.mivatix.sdk.app.R;

public final class XsSdkActivityAppealRejectEditBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the root view to ConstraintLayout,
   * so a layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReject;

  @NonNull
  public final EditText etReject;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvHint;

  @NonNull
  public final TextView tvSend;

  private XsSdkActivityAppealRejectEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReject, @NonNull EditText etReject,
      @NonNull ProgressBar loading, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvImage, @NonNull CommonToolbar toolbar,
      @NonNull ExcludeInnerLineSpaceTextView tvHint, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.clReject = clReject;
    this.etReject = etReject;
    this.loading = loading;
    this.nsvContent = nsvContent;
    this.rvImage = rvImage;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkActivityAppealRejectEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // parent. The caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivityAppealRejectEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so root is the
    // layout's own root and not parent. parent is still passed so that the root's layout params
    // are built for it.
    View root = inflater.inflate(R.layout.xs_sdk_activity_appeal_reject_edit, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityAppealRejectEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the view that was absent. The views
    // are checked in a fixed order, so only the first gap is reported. For example, if both
    // etReject and tvSend are absent, the clReject check passes, the block breaks at etReject, and
    // tvSend is never looked up.
    missingId: {
      id = R.id.clReject;
      ConstraintLayout clReject = ViewBindings.findChildViewById(rootView, id);
      if (clReject == null) {
        break missingId;
      }

      id = R.id.etReject;
      EditText etReject = ViewBindings.findChildViewById(rootView, id);
      if (etReject == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHint;
      ExcludeInnerLineSpaceTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new XsSdkActivityAppealRejectEditBinding((ConstraintLayout) rootView, clReject,
          etReject, loading, nsvContent, rvImage, toolbar, tvHint, tvSend);
    }
    // Turns the int id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

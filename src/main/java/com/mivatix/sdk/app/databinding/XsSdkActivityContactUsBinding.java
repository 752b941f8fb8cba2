/*
 * Binds the contact-us screen's layout to typed view fields. inflate builds
 * R.layout.xs_sdk_activity_contact_us and calls bind on the root. bind finds six required children
 * by id and fails fast on the first one absent. The main field is not looked up. It is the root
 * itself, so main and getRoot always return the same ConstraintLayout. After construction all
 * fields are final and non-null.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.mivatix.lib.base.widgets.CommonToolbar;
import com.mivatix.sdk.app.R;

public final class XsSdkActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final AppCompatImageView ivQrCodeBg;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final SuperTextView tvSave;

  private XsSdkActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatImageView ivQrCodeBg,
      @NonNull ConstraintLayout main, @NonNull CommonToolbar toolbar, @NonNull TextView tvCompany,
      @NonNull TextView tvQQ, @NonNull TextView tvQrCode, @NonNull SuperTextView tvSave) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeBg = ivQrCodeBg;
    this.main = main;
    this.toolbar = toolbar;
    this.tvCompany = tvCompany;
    this.tvQQ = tvQQ;
    this.tvQrCode = tvQrCode;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor supplies a parent, so the caller must add getRoot to the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request, so the value handed to bind is always
    // the layout root and not parent.
    View root = inflater.inflate(R.layout.xs_sdk_activity_contact_us, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityContactUsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Runs the lookups in field order. A failed lookup jumps past the return straight to the
    // exception code below.
    missingId: {
      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivQrCodeBg;
      AppCompatImageView ivQrCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeBg == null) {
        break missingId;
      }

      // Needs no check and leaves id unchanged. It throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvQQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tvQrCode;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tvSave;
      SuperTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field. Both main and the root field
      // point to the same view.
      return new XsSdkActivityContactUsBinding((ConstraintLayout) rootView, ivQrCode, ivQrCodeBg,
          main, toolbar, tvCompany, tvQQ, tvQrCode, tvSave);
    }
    // Example: if tvQQ is absent, id still holds R.id.tvQQ, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds xs_sdk_dialog_choose_avatar, the bottom sheet LinearLayout with the take-photo, album and
 * cancel rows.
 * bind looks up every id in order and throws a NullPointerException naming the first one missing.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

/**
 * Wraps the avatar-choice sheet, a LinearLayout root holding three text rows, and offers them as
 * final fields. inflate creates the tree and passes it to bind. bind finds each row below the root
 * and alone calls the private constructor, so an instance never has a missing row. getRoot returns
 * the LinearLayout for whatever container shows the sheet.
 */
public final class XsSdkDialogChooseAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChooseAlbum;

  @NonNull
  public final TextView tvTakePhoto;

  private XsSdkDialogChooseAvatarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvChooseAlbum, @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChooseAlbum = tvChooseAlbum;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkDialogChooseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkDialogChooseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the new root, which bind needs. The parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.xs_sdk_dialog_choose_avatar, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkDialogChooseAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so the throw below reports the row that broke out of
    // the block.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChooseAlbum;
      TextView tvChooseAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAlbum == null) {
        break missingId;
      }

      id = R.id.tvTakePhoto;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the three lookups. A root of another type throws a
      // ClassCastException here.
      return new XsSdkDialogChooseAvatarBinding((LinearLayout) rootView, tvCancel, tvChooseAlbum,
          tvTakePhoto);
    }
    // For example, if only tvTakePhoto is absent, the first two lookups pass, id holds
    // R.id.tvTakePhoto, and the message ends with its package:id/tvTakePhoto name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

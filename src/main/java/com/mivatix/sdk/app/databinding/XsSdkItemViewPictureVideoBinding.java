/*
 * Binds the picture-or-video item layout: five children, one of them a Group, are resolved by id
 * from the root and held in final fields. inflate always inflates without attaching, optionally
 * adds the root to parent itself, then delegates to bind. bind checks the ids in declaration order
 * and throws a NullPointerException naming the first missing one, so an instance exists only when
 * all five children were found.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.box.weight.AppVideoView;
import com.mivatix.box.weight.PinchImageView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemViewPictureVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupVideo;

  @NonNull
  public final PinchImageView ivBanner;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final AppVideoView videoPlayer;

  private XsSdkItemViewPictureVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupVideo, @NonNull PinchImageView ivBanner, @NonNull ImageView ivPlay,
      @NonNull ImageView ivThumb, @NonNull AppVideoView videoPlayer) {
    this.rootView = rootView;
    this.groupVideo = groupVideo;
    this.ivBanner = ivBanner;
    this.ivPlay = ivPlay;
    this.ivThumb = ivThumb;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemViewPictureVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemViewPictureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to the branch below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.xs_sdk_item_view_picture_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemViewPictureVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Ids in this layout are snake_case, so R.id.group_video lands in groupVideo; a text search
      // for a field name will not find its id in the layout.
      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      PinchImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.video_player;
      AppVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new XsSdkItemViewPictureVideoBinding((ConstraintLayout) rootView, groupVideo, ivBanner,
          ivPlay, ivThumb, videoPlayer);
    }
    // The message is built from the resource name of the id that failed, not from the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

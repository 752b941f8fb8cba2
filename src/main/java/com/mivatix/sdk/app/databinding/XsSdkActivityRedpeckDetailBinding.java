/*
 * Binds the red-pack detail screen's layout to fourteen typed view fields. inflate builds
 * R.layout.xs_sdk_activity_redpeck_detail and hands the root to bind. bind looks up thirteen
 * required children in a fixed order and aborts with the first absent id. The fourteenth field,
 * main, is the root itself, so it and getRoot share one ConstraintLayout. Unlike the other
 * screens, this layout has no CommonToolbar field. It exposes ivBack, refreshLayout and several
 * TextViews that callers fill in directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivatix.sdk.app.R;

public final class XsSdkActivityRedpeckDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Set in bind from the cast root, never from a lookup. It is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRedPackInfo;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYuan;

  private XsSdkActivityRedpeckDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout main, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvMoney, @NonNull TextView tvRedPackInfo,
      @NonNull TextView tvShopName, @NonNull TextView tvTaskName, @NonNull TextView tvTip,
      @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.iv1 = iv1;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvMoney = tvMoney;
    this.tvRedPackInfo = tvRedPackInfo;
    this.tvShopName = tvShopName;
    this.tvTaskName = tvTaskName;
    this.tvTip = tvTip;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkActivityRedpeckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivityRedpeckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own root. parent, when given, only
    // shapes its layout params until the next step attaches it.
    View root = inflater.inflate(R.layout.xs_sdk_activity_redpeck_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityRedpeckDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order runs divider1, divider2, iv1, ivAvatar, ivBack, then refreshLayout through tvYuan.
    // The first absent view in this order is the only one reported.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Sits between two lookups and leaves id unchanged. A non-ConstraintLayout root throws
      // ClassCastException here, after the first five lookups passed and before refreshLayout is
      // searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvRedPackInfo;
      TextView tvRedPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackInfo == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvYuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root is passed both as the private
      // root and as main.
      return new XsSdkActivityRedpeckDetailBinding((ConstraintLayout) rootView, divider1, divider2,
          iv1, ivAvatar, ivBack, main, refreshLayout, rv, tvMoney, tvRedPackInfo, tvShopName,
          tvTaskName, tvTip, tvYuan);
    }
    // Example: if tvTip and tvYuan are both absent, the first eleven lookups pass, id holds
    // R.id.tvTip, and only tvTip's resource name appears in the message. getResourceName itself
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

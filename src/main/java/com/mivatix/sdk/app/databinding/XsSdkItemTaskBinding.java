/*
 * Binds the xs_sdk_item_task layout, exposing its thirteen children as typed final fields, among
 * them a NoTouchRecyclerView, a TagFlowLayout and a TightRowLayout. inflate creates the tree from
 * the layout and always routes it through bind, so both entry points apply the same checks. bind
 * resolves the children in a fixed sequence and stops at the first absent one, throwing with its
 * resource name. Otherwise it builds an instance whose fields never change afterward.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.box.weight.NoTouchRecyclerView;
import com.mivatix.box.weight.TightRowLayout;
import com.mivatix.sdk.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XsSdkItemTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCreditLevel;

  @NonNull
  public final ImageView ivOfficialRecommend;

  @NonNull
  public final ImageView ivPlus;

  /**
   * The field type is NoTouchRecyclerView, so the rvIcons view in the layout must be that class or
   * a subclass. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NoTouchRecyclerView rvIcons;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TightRowLayout trlName;

  @NonNull
  public final View tvDivideText;

  @NonNull
  public final TextView tvEarnPeoples;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private XsSdkItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCreditLevel,
      @NonNull ImageView ivOfficialRecommend, @NonNull ImageView ivPlus,
      @NonNull NoTouchRecyclerView rvIcons, @NonNull TagFlowLayout tagLayout,
      @NonNull TightRowLayout trlName, @NonNull View tvDivideText,
      @NonNull TextView tvEarnPeoples, @NonNull TextView tvMoney, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divide = divide;
    this.ivAvatar = ivAvatar;
    this.ivCreditLevel = ivCreditLevel;
    this.ivOfficialRecommend = ivOfficialRecommend;
    this.ivPlus = ivPlus;
    this.rvIcons = rvIcons;
    this.tagLayout = tagLayout;
    this.trlName = trlName;
    this.tvDivideText = tvDivideText;
    this.tvEarnPeoples = tvEarnPeoples;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done separately, so the inflater
    // returns the item root itself, and callers passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.xs_sdk_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the constructor arguments, setting id first each time, so a
    // break leaves id at the view that was not found. Example: with trlName absent, the seven
    // lookups before it succeed, id becomes R.id.trlName, and the method falls through to the
    // throw.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCreditLevel;
      ImageView ivCreditLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditLevel == null) {
        break missingId;
      }

      id = R.id.ivOfficialRecommend;
      ImageView ivOfficialRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRecommend == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.rvIcons;
      NoTouchRecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.trlName;
      TightRowLayout trlName = ViewBindings.findChildViewById(rootView, id);
      if (trlName == null) {
        break missingId;
      }

      id = R.id.tvDivideText;
      View tvDivideText = ViewBindings.findChildViewById(rootView, id);
      if (tvDivideText == null) {
        break missingId;
      }

      id = R.id.tvEarnPeoples;
      TextView tvEarnPeoples = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPeoples == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen views are present at this point. The root must also be a ConstraintLayout for
      // the cast to succeed.
      return new XsSdkItemTaskBinding((ConstraintLayout) rootView, divide, ivAvatar, ivCreditLevel,
          ivOfficialRecommend, ivPlus, rvIcons, tagLayout, trlName, tvDivideText, tvEarnPeoples,
          tvMoney, tvTime, tvTitle);
    }
    // Converts the numeric id to a readable resource name for the message. Any missing child is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

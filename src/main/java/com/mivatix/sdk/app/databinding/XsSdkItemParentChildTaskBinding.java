/*
 * Wraps the views of the xs_sdk_item_parent_child_task layout so callers reach each child through
 * a typed final field instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind resolves all eleven children in a fixed order and either returns a filled
 * instance or throws, naming the first child it could not find. Instances hold no other state:
 * every field is assigned once in the private constructor, so a binding can only be obtained
 * through inflate or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XsSdkItemParentChildTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final ImageView ivOfficialRecommend;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TagFlowLayout tagLayout;

  /**
   * Typed only as View, so callers get only View methods through this field unless they cast it
   * themselves.
   */
  @NonNull
  public final View tvDivideText;

  @NonNull
  public final TextView tvEarnPeoples;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvLevel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private XsSdkItemParentChildTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull ImageView ivOfficialRecommend, @NonNull ImageView ivPlus,
      @NonNull RecyclerView rvIcons, @NonNull TagFlowLayout tagLayout, @NonNull View tvDivideText,
      @NonNull TextView tvEarnPeoples, @NonNull TextView tvLeft,
      @NonNull ExcludeInnerLineSpaceTextView tvLevel, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divide = divide;
    this.ivOfficialRecommend = ivOfficialRecommend;
    this.ivPlus = ivPlus;
    this.rvIcons = rvIcons;
    this.tagLayout = tagLayout;
    this.tvDivideText = tvDivideText;
    this.tvEarnPeoples = tvEarnPeoples;
    this.tvLeft = tvLeft;
    this.tvLevel = tvLevel;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemParentChildTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params during inflation
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemParentChildTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent type
    // without attaching, and makes it return the item root itself for bind. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xs_sdk_item_parent_child_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemParentChildTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break that skips the return leaves id naming
    // the missing view. Example: if only tvLeft is absent, the first six lookups succeed, id
    // becomes R.id.tvLeft, and control falls to the throw below.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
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
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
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

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      ExcludeInnerLineSpaceTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The cast also requires the root to be
      // a ConstraintLayout, and any other root type throws ClassCastException here.
      return new XsSdkItemParentChildTaskBinding((ConstraintLayout) rootView, divide,
          ivOfficialRecommend, ivPlus, rvIcons, tagLayout, tvDivideText, tvEarnPeoples, tvLeft,
          tvLevel, tvMoney, tvTitle);
    }
    // Turns the failing numeric id into its package:type/entry resource name so the message is
    // readable. Every missing view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

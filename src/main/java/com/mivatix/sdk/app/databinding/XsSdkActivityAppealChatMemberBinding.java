/*
 * A view binding for the xs_sdk_activity_appeal_chat_member layout that resolves its four child
 * views once and exposes them as final fields. inflate builds the view tree and hands it to bind.
 * bind looks each id up, then either builds the binding or throws with the first missing id. The
 * root must be a ConstraintLayout, because bind casts it without checking.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivatix.lib.base.widgets.CommonToolbar;
import com.mivatix.sdk.app.R;

public final class XsSdkActivityAppealChatMemberBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it with its concrete
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final CommonToolbar toolbar;

  private XsSdkActivityAppealChatMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvMember, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.refreshLayout = refreshLayout;
    this.rvMember = rvMember;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkActivityAppealChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container; the caller
    // attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivityAppealChatMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflated root is what bind receives; attaching
    // directly would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.xs_sdk_activity_appeal_chat_member, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkActivityAppealChatMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so a break leaves it naming the view that was not
    // found; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMember;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new XsSdkActivityAppealChatMemberBinding((ConstraintLayout) rootView, loading,
          refreshLayout, rvMember, toolbar);
    }
    // Example: if loading is found but refreshLayout is not, id is R.id.refreshLayout and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

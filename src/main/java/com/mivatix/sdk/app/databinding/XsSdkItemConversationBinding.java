/*
 * Inflates or wraps the xs_sdk_item_conversation layout and exposes its root and seven named views
 * as final typed fields. The inflate overloads create the view tree and hand it to bind, which
 * finds each child and checks that it is present. Only then does bind call the private
 * constructor, so a returned binding never has a null field. Unlike the other views,
 * clConversation is not looked up by id: it is the root view itself, so it and getRoot() return
 * the same object.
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

import com.coorchice.library.SuperTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemConversationBinding implements ViewBinding {
  /**
   * Same object as clConversation; both come from the single rootView passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConversation;

  @NonNull
  public final TextView conversationDraft;

  @NonNull
  public final ImageView conversationIcon;

  @NonNull
  public final TextView conversationLastMsg;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final SuperTextView conversationUnread;

  @NonNull
  public final ImageView ivFailed;

  private XsSdkItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConversation, @NonNull TextView conversationDraft,
      @NonNull ImageView conversationIcon, @NonNull TextView conversationLastMsg,
      @NonNull TextView conversationTime, @NonNull TextView conversationTitle,
      @NonNull SuperTextView conversationUnread, @NonNull ImageView ivFailed) {
    this.rootView = rootView;
    this.clConversation = clConversation;
    this.conversationDraft = conversationDraft;
    this.conversationIcon = conversationIcon;
    this.conversationLastMsg = conversationLastMsg;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.conversationUnread = conversationUnread;
    this.ivFailed = ivFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an inflate with no parent and no attaching; the caller must place getRoot()
    // into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the layout's root attributes become layout params, while attaching
    // is left to addView afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.xs_sdk_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XsSdkItemConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Taken from the root by a cast instead of an id lookup, so this step never breaks out of
      // the block; it throws ClassCastException if the root is another view type.
      ConstraintLayout clConversation = (ConstraintLayout) rootView;

      id = R.id.conversation_draft;
      TextView conversationDraft = ViewBindings.findChildViewById(rootView, id);
      if (conversationDraft == null) {
        break missingId;
      }

      id = R.id.conversation_icon;
      ImageView conversationIcon = ViewBindings.findChildViewById(rootView, id);
      if (conversationIcon == null) {
        break missingId;
      }

      id = R.id.conversation_last_msg;
      TextView conversationLastMsg = ViewBindings.findChildViewById(rootView, id);
      if (conversationLastMsg == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.conversation_unread;
      SuperTextView conversationUnread = ViewBindings.findChildViewById(rootView, id);
      if (conversationUnread == null) {
        break missingId;
      }

      id = R.id.ivFailed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      return new XsSdkItemConversationBinding((ConstraintLayout) rootView, clConversation,
          conversationDraft, conversationIcon, conversationLastMsg, conversationTime,
          conversationTitle, conversationUnread, ivFailed);
    }
    // Reached only after a break, with id holding the lookup that failed. For example, if
    // conversation_icon is found but conversation_last_msg is not, the message names
    // conversation_last_msg and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

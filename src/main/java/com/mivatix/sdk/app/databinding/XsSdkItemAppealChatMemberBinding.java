/*
 * Holds typed references to the avatar image, nickname row, nickname text, user id text and user
 * type label of one chat member item, so callers do not look them up again. Every path ends in
 * bind: both inflate overloads build the layout and pass its root to bind, or a caller passes an
 * already inflated root to bind directly. bind looks up each child by id in a fixed order. It
 * stops at the first child it cannot find and throws with that child's resource name. The fields
 * are final and set once, so an instance always points at the same views.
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
import com.mivatix.box.weight.TightRowLayout;
import com.mivatix.sdk.app.R;

/**
 * Instances come only from bind, so every public field is non-null and lies in the tree under
 * getRoot().
 */
public final class XsSdkItemAppealChatMemberBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TightRowLayout trlNickName;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final SuperTextView tvUserType;

    private XsSdkItemAppealChatMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull TightRowLayout trlNickName,
            @NonNull TextView tvNickName, @NonNull TextView tvUserId,
            @NonNull SuperTextView tvUserType) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.trlNickName = trlNickName;
        this.tvNickName = tvNickName;
        this.tvUserId = tvUserId;
        this.tvUserType = tvUserType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsSdkItemAppealChatMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout params are not resolved against any
        // container and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkItemAppealChatMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be created from it; the attach is done
        // separately below, so when attachToParent is true the parent must be non-null.
        View root = inflater.inflate(R.layout.xs_sdk_item_appeal_chat_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkItemAppealChatMemberBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // The labeled block lets any failed lookup jump past the constructor. id always holds the
        // last id looked up, which is the missing one. Example: if ivAvatar and trlNickName are
        // found but tvNickName is not, id equals R.id.tvNickName when the block is left.
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.trlNickName;
            TightRowLayout trlNickName = ViewBindings.findChildViewById(rootView, id);
            if (trlNickName == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tvUserType;
            SuperTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
            if (tvUserType == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type fails with
            // ClassCastException rather than the missing-view error.
            return new XsSdkItemAppealChatMemberBinding((ConstraintLayout) rootView, ivAvatar,
                    trlNickName, tvNickName, tvUserId, tvUserType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the normal chat message row. The row holds avatar and user name views for both a left and
 * a right side, plus a FrameLayout content slot. Every bound instance has both sides; the caller
 * decides what each side shows. inflate always inflates detached and then calls bind. bind looks
 * up the five children by id in the order flContent, ivLeftAvatar, ivRightAvatar, tvLeftUserName,
 * tvRightUserName. It stops at the first one it cannot find and throws with its resource name.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

public final class XsSdkItemAppealChatNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Content slot under the ConstraintLayout root, found by id, unlike the text item binding
     * where flContent is the root itself.
     */
    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ImageView ivLeftAvatar;

    @NonNull
    public final ImageView ivRightAvatar;

    @NonNull
    public final TextView tvLeftUserName;

    @NonNull
    public final TextView tvRightUserName;

    private XsSdkItemAppealChatNormalBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContent, @NonNull ImageView ivLeftAvatar,
            @NonNull ImageView ivRightAvatar, @NonNull TextView tvLeftUserName,
            @NonNull TextView tvRightUserName) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivLeftAvatar = ivLeftAvatar;
        this.ivRightAvatar = ivRightAvatar;
        this.tvLeftUserName = tvLeftUserName;
        this.tvRightUserName = tvRightUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsSdkItemAppealChatNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkItemAppealChatNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is forced to false here and attaching happens afterwards through
        // addView, so binding works the same whether or not the view is attached.
        View root = inflater.inflate(R.layout.xs_sdk_item_appeal_chat_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkItemAppealChatNormalBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // Each failed lookup breaks out with id still set to that view's id. For example, when
        // only tvRightUserName is absent, the four earlier lookups succeed and the error names
        // R.id.tvRightUserName.
        missingId: {
            id = R.id.flContent;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ivLeftAvatar;
            ImageView ivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftAvatar == null) {
                break missingId;
            }

            id = R.id.ivRightAvatar;
            ImageView ivRightAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivRightAvatar == null) {
                break missingId;
            }

            id = R.id.tvLeftUserName;
            TextView tvLeftUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftUserName == null) {
                break missingId;
            }

            id = R.id.tvRightUserName;
            TextView tvRightUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvRightUserName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException, even
            // though all five children were found.
            return new XsSdkItemAppealChatNormalBinding((ConstraintLayout) rootView, flContent,
                    ivLeftAvatar, ivRightAvatar, tvLeftUserName, tvRightUserName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

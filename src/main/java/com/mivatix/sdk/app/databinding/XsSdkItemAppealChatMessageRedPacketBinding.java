/*
 * Binds the red packet message item: an image, a money text of type ExcludeInnerLineSpaceTextView
 * and a plain caption text under a ConstraintLayout root. inflate resolves the layout and calls
 * bind. bind looks up the three children by id in the order ivRedPacket, tvMoney, tvText and fails
 * at the first one it cannot find, naming it. The fields are final and assigned once in the
 * private constructor, so an instance never changes which views it points at.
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

import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemAppealChatMessageRedPacketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRedPacket;

    @NonNull
    public final ExcludeInnerLineSpaceTextView tvMoney;

    @NonNull
    public final TextView tvText;

    private XsSdkItemAppealChatMessageRedPacketBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRedPacket, @NonNull ExcludeInnerLineSpaceTextView tvMoney,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivRedPacket = ivRedPacket;
        this.tvMoney = tvMoney;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsSdkItemAppealChatMessageRedPacketBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand that inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkItemAppealChatMessageRedPacketBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false. The optional addView below is what attaches
        // the view, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.xs_sdk_item_appeal_chat_message_red_packet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkItemAppealChatMessageRedPacketBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // id is reassigned before each lookup, so after a break it still names the missing view.
        // For example, it is R.id.tvMoney when the image was found but the money text was not.
        missingId: {
            id = R.id.ivRedPacket;
            ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPacket == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            ExcludeInnerLineSpaceTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new XsSdkItemAppealChatMessageRedPacketBinding((ConstraintLayout) rootView,
                    ivRedPacket, tvMoney, tvText);
        }
        // getResources().getResourceName turns the numeric id into its full resource name for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

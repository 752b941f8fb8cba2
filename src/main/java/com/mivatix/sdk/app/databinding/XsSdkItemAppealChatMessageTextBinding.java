/*
 * Binds the text message item. Its root FrameLayout doubles as flContent and holds one
 * ExcludeInnerLineSpaceTextView. inflate builds the layout, optionally attaches it, and calls
 * bind. bind casts the root and then looks up tvText by id, throwing an error that names the id
 * when tvText is absent.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemAppealChatMessageTextBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final ExcludeInnerLineSpaceTextView tvText;

    private XsSdkItemAppealChatMessageTextBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flContent, @NonNull ExcludeInnerLineSpaceTextView tvText) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsSdkItemAppealChatMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkItemAppealChatMessageTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.xs_sdk_item_appeal_chat_message_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkItemAppealChatMessageTextBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        missingId: {
            // flContent is the root itself, so it needs no lookup and id is not yet set. A root
            // other than a FrameLayout fails here with ClassCastException, before any missing-view
            // check.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.tvText;
            // tvText is the only child looked up by id, so it is the only view that can lead to
            // the error below.
            ExcludeInnerLineSpaceTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new XsSdkItemAppealChatMessageTextBinding((FrameLayout) rootView, flContent,
                    tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the platform message item, a ConstraintLayout root holding a single tvMessage text.
 * inflate creates the layout detached and adds it to the parent when asked, then hands the root to
 * bind. bind looks up tvMessage by id and throws with the id's resource name if it is missing.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.sdk.app.R;

public final class XsSdkItemAppealChatPlatformBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessage;

    private XsSdkItemAppealChatPlatformBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsSdkItemAppealChatPlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkItemAppealChatPlatformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xs_sdk_item_appeal_chat_platform, parent, false);
        // The parent must be non-null whenever attachToParent is true; addView places the view
        // after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkItemAppealChatPlatformBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // There is only one lookup, so the only id the error can report is R.id.tvMessage.
        missingId: {
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails with ClassCastException instead of the
            // missing-view error.
            return new XsSdkItemAppealChatPlatformBinding((ConstraintLayout) rootView, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an image list item whose layout root is itself a RecyclerView, so no child lookup is
 * needed. inflate builds the layout and calls bind, which only checks the root for null and casts
 * it. rootView and rvImage always reference the same object.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mivatix.sdk.app.R;

public final class XsSdkItemAppealChatMessageImageBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvImage;

    private XsSdkItemAppealChatMessageImageBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView rvImage) {
        this.rootView = rootView;
        this.rvImage = rvImage;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static XsSdkItemAppealChatMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkItemAppealChatMessageImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xs_sdk_item_appeal_chat_message_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkItemAppealChatMessageImageBinding bind(@NonNull View rootView) {
        // This explicit check gives a named NullPointerException even though the parameter is
        // marked non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView fails here with ClassCastException; there is no
        // missing-view error path in this binding.
        RecyclerView rvImage = (RecyclerView) rootView;

        return new XsSdkItemAppealChatMessageImageBinding((RecyclerView) rootView, rvImage);
    }
}

/*
 * Binds the xs_sdk_header_quiick_review layout, whose only view is a TextView that is also its
 * root. With no children to search, bind never consults resource ids and cannot raise the
 * missing-view error the other bindings use.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivatix.sdk.app.R;

public final class XsSdkHeaderQuiickReviewBinding implements ViewBinding {
    /**
     * The same object as tvFastReviewTip, because bind passes the cast root for both.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvFastReviewTip;

    private XsSdkHeaderQuiickReviewBinding(@NonNull TextView rootView, @NonNull TextView tvFastReviewTip) {
        this.rootView = rootView;
        this.tvFastReviewTip = tvFastReviewTip;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static XsSdkHeaderQuiickReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkHeaderQuiickReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.xs_sdk_header_quiick_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkHeaderQuiickReviewBinding bind(@NonNull View rootView) {
        // Explicit null check: a null root fails here with a NullPointerException whose message is
        // "rootView", before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView tvFastReviewTip = (TextView) rootView;

        return new XsSdkHeaderQuiickReviewBinding((TextView) rootView, tvFastReviewTip);
    }
}

/*
 * Binds the appeal order item: an avatar image and four ExcludeInnerLineSpaceTextView labels for
 * title, description, status and time, under a ConstraintLayout root. Callers get an instance only
 * through inflate or bind. inflate builds the layout detached, attaches it when asked, then hands
 * the root to bind. bind looks up the five children by id in the order ivAvatar, tvDesc, tvStatus,
 * tvTime, tvTitle. It gives up at the first one it cannot find and names it in a
 * NullPointerException.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

/**
 * Every public field is final and non-null once constructed, so callers can write to these views
 * without null checks.
 */
public final class XsSdkItemAppealOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ExcludeInnerLineSpaceTextView tvDesc;

    @NonNull
    public final ExcludeInnerLineSpaceTextView tvStatus;

    @NonNull
    public final ExcludeInnerLineSpaceTextView tvTime;

    @NonNull
    public final ExcludeInnerLineSpaceTextView tvTitle;

    private XsSdkItemAppealOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull ExcludeInnerLineSpaceTextView tvDesc,
            @NonNull ExcludeInnerLineSpaceTextView tvStatus,
            @NonNull ExcludeInnerLineSpaceTextView tvTime,
            @NonNull ExcludeInnerLineSpaceTextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvDesc = tvDesc;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsSdkItemAppealOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkItemAppealOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. With attachToParent true, a
        // null parent throws when addView is reached.
        View root = inflater.inflate(R.layout.xs_sdk_item_appeal_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkItemAppealOrderBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below.
        int id;
        // The labeled block keeps the success path straight: each miss breaks to the shared error
        // code with id naming that view. For example, a layout without tvStatus passes ivAvatar
        // and tvDesc, then breaks with id equal to R.id.tvStatus.
        missingId: {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            ExcludeInnerLineSpaceTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            ExcludeInnerLineSpaceTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTime;
            ExcludeInnerLineSpaceTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ExcludeInnerLineSpaceTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException
            // after all children were found.
            return new XsSdkItemAppealOrderBinding((ConstraintLayout) rootView, ivAvatar, tvDesc,
                    tvStatus, tvTime, tvTitle);
        }
        // The missing id's resource name is appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

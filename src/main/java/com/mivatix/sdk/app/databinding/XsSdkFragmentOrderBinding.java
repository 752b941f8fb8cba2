/*
 * Binds the xs_sdk_fragment_order layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView. inflate creates the view and calls bind, which casts the root and looks up rv,
 * returning a binding only when rv is found.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivatix.sdk.app.R;

public final class XsSdkFragmentOrderBinding implements ViewBinding {
    /**
     * The same object as refreshLayout, because bind passes the cast root for both.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    private XsSdkFragmentOrderBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XsSdkFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkFragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.xs_sdk_fragment_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkFragmentOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is refreshLayout itself, so it is cast rather than searched for; a root of
            // another class throws ClassCastException before rv is looked up.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            // rv is the only lookup, so a missing-view exception from this method always names rv.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Both the root and refreshLayout get the same reference.
            return new XsSdkFragmentOrderBinding((SmartRefreshLayout) rootView, refreshLayout, rv);
        }
        // getResourceName gives a name of the form package:id/rv for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

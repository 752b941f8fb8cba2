/*
 * Binds the xs_sdk_fragment_task_list layout, whose root is a SmartRefreshLayout that contains a
 * RecyclerView. inflate builds the view and calls bind, which casts the root and looks up rv; it
 * returns a binding only when rv is present, so neither field is ever null.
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

public final class XsSdkFragmentTaskListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as refreshLayout.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    private XsSdkFragmentTaskListBinding(@NonNull SmartRefreshLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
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
    public static XsSdkFragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkFragmentTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated root comes back instead of the parent; when
        // attachToParent is true, parent must not be null, or addView below throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.xs_sdk_fragment_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkFragmentTaskListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is refreshLayout itself, so it is cast instead of looked up; any other root
            // class throws ClassCastException before rv is searched.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            return new XsSdkFragmentTaskListBinding((SmartRefreshLayout) rootView, refreshLayout, rv);
        }
        // The only id ever tried is rv, so the message always ends with a name of the form
        // package:id/rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

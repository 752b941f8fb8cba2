/*
 * Binds the xs_sdk_fragment_home layout to typed public fields, so a fragment reaches its views
 * directly instead of looking them up each time. A caller starts at one of the inflate methods,
 * which inflate the layout and pass the root to bind; bind can also be called on a view that is
 * already inflated. bind resolves each view in a fixed order and either returns a fully populated
 * instance or throws, so a binding never holds a null view. The root and clHome are the same
 * ConstraintLayout object.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivatix.lib.base.widgets.shape.ShapeConstraintLayout;
import com.mivatix.sdk.app.R;
import com.youth.banner.Banner;

public final class XsSdkFragmentHomeBinding implements ViewBinding {
    /**
     * Returned by getRoot and kept private; it is the same object as clHome because bind passes
     * the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbarlayout;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout clHome;

    @NonNull
    public final ShapeConstraintLayout clSearch;

    @NonNull
    public final CoordinatorLayout cool;

    /**
     * Declared as plain View, so bind accepts any view class under this id, and a caller that
     * needs a subclass must cast it.
     */
    @NonNull
    public final View dotMessagesHome;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivMyTask;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found; the constructor only stores the references.
     */
    private XsSdkFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarlayout,
            @NonNull Banner banner, @NonNull ConstraintLayout clHome, @NonNull ShapeConstraintLayout clSearch,
            @NonNull CoordinatorLayout cool, @NonNull View dotMessagesHome, @NonNull ImageView imageView2,
            @NonNull ImageView ivMyTask, @NonNull ProgressBar loading, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvTab, @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appbarlayout = appbarlayout;
        this.banner = banner;
        this.clHome = clHome;
        this.clSearch = clSearch;
        this.cool = cool;
        this.dotMessagesHome = dotMessagesHome;
        this.imageView2 = imageView2;
        this.ivMyTask = ivMyTask;
        this.loading = loading;
        this.refreshLayout = refreshLayout;
        this.rvTab = rvTab;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so the layout_
     * attributes on the root are not applied until the root is added to a container.
     */
    @NonNull
    public static XsSdkFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater returns the parent
        // rather than the inflated root, which bind needs; passing parent still lets the inflater
        // build matching LayoutParams.
        View root = inflater.inflate(R.layout.xs_sdk_fragment_home, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkFragmentHomeBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Every failed lookup breaks out of this labeled block; reaching the return means all
        // twelve child views were found.
        missingId: {
            id = R.id.appbarlayout;
            // findChildViewById searches only the root's descendants and returns null when none
            // has the id; a view of the wrong class fails the assignment with a ClassCastException
            // instead of yielding null.
            AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarlayout == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // The root view is clHome itself, so it is cast rather than looked up, because a
            // search of the children would never find the root's own id; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout clHome = (ConstraintLayout) rootView;

            id = R.id.clSearch;
            ShapeConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.cool;
            CoordinatorLayout cool = ViewBindings.findChildViewById(rootView, id);
            if (cool == null) {
                break missingId;
            }

            id = R.id.dotMessagesHome;
            View dotMessagesHome = ViewBindings.findChildViewById(rootView, id);
            if (dotMessagesHome == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.ivMyTask;
            ImageView ivMyTask = ViewBindings.findChildViewById(rootView, id);
            if (ivMyTask == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvTab;
            RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
            if (rvTab == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new XsSdkFragmentHomeBinding((ConstraintLayout) rootView, appbarlayout, banner, clHome, clSearch, cool, dotMessagesHome, imageView2, ivMyTask, loading, refreshLayout, rvTab, tvSearch, viewPager);
        }
        // Example: if banner is absent, id still equals R.id.banner, getResourceName returns a
        // name of the form package:id/banner, and the exception message ends with that name. Only
        // the first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the xs_sdk_fragment_my_task layout to typed public fields for a fragment. inflate creates
 * the view tree and hands the root to bind. bind looks up twenty-one child views in a fixed order,
 * takes the root itself as main, and either returns a complete instance or throws naming the first
 * missing view. Because of this, every public field is non-null for as long as the binding exists,
 * and callers can use the views without null checks.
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

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.mivatix.box.weight.TightRowLayout;
import com.mivatix.sdk.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XsSdkFragmentMyTaskBinding implements ViewBinding {
    /**
     * The same object as main, since bind passes the cast root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbarlayout;

    @NonNull
    public final ConstraintLayout clToday;

    @NonNull
    public final ConstraintLayout clTotal;

    @NonNull
    public final CoordinatorLayout cool;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ProgressBar loading;

    /**
     * Not a child view but the root ConstraintLayout, the same reference getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvTab;

    @NonNull
    public final TagFlowLayout tflStoreName;

    @NonNull
    public final TightRowLayout trlStoreName;

    @NonNull
    public final TextView tv11;

    @NonNull
    public final TextView tv12;

    @NonNull
    public final TextView tv21;

    @NonNull
    public final TextView tv22;

    @NonNull
    public final TextView tvCreditScore;

    @NonNull
    public final SuperTextView tvMessage;

    @NonNull
    public final TextView tvPublishUserName;

    @NonNull
    public final SuperTextView tvRedDot;

    @NonNull
    public final TextView tvTodayMoney;

    @NonNull
    public final TextView tvTotalMoney;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are positional, and many share a type: eight TextViews, three ConstraintLayouts
     * besides the root, and two SuperTextViews. Swapping two same-typed arguments in the call from
     * bind would still compile but would bind the wrong views, so that call's order must match
     * this parameter list exactly.
     */
    private XsSdkFragmentMyTaskBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbarlayout,
            @NonNull ConstraintLayout clToday, @NonNull ConstraintLayout clTotal, @NonNull CoordinatorLayout cool,
            @NonNull ImageView ivAvatar, @NonNull ProgressBar loading, @NonNull ConstraintLayout main,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvTab,
            @NonNull TagFlowLayout tflStoreName, @NonNull TightRowLayout trlStoreName, @NonNull TextView tv11,
            @NonNull TextView tv12, @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tvCreditScore,
            @NonNull SuperTextView tvMessage, @NonNull TextView tvPublishUserName, @NonNull SuperTextView tvRedDot,
            @NonNull TextView tvTodayMoney, @NonNull TextView tvTotalMoney, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.appbarlayout = appbarlayout;
        this.clToday = clToday;
        this.clTotal = clTotal;
        this.cool = cool;
        this.ivAvatar = ivAvatar;
        this.loading = loading;
        this.main = main;
        this.refreshLayout = refreshLayout;
        this.rvTab = rvTab;
        this.tflStoreName = tflStoreName;
        this.trlStoreName = trlStoreName;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv21 = tv21;
        this.tv22 = tv22;
        this.tvCreditScore = tvCreditScore;
        this.tvMessage = tvMessage;
        this.tvPublishUserName = tvPublishUserName;
        this.tvRedDot = tvRedDot;
        this.tvTodayMoney = tvTodayMoney;
        this.tvTotalMoney = tvTotalMoney;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the root take effect only after a
     * caller adds it to a container.
     */
    @NonNull
    public static XsSdkFragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkFragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the inflated root rather than the
        // parent; a non-null parent still supplies the LayoutParams type for the root.
        View root = inflater.inflate(R.layout.xs_sdk_fragment_my_task, parent, false);
        // parent must not be null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkFragmentMyTaskBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it identifies the view that was
        // missing.
        int id;
        // Any null lookup leaves this labeled block early and skips the constructor call, so a
        // partial binding can never be built.
        missingId: {
            id = R.id.appbarlayout;
            // findChildViewById only searches below the root and returns null when no descendant
            // has the id; if the found view is not an AppBarLayout, the assignment throws
            // ClassCastException rather than breaking.
            AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarlayout == null) {
                break missingId;
            }

            id = R.id.clToday;
            ConstraintLayout clToday = ViewBindings.findChildViewById(rootView, id);
            if (clToday == null) {
                break missingId;
            }

            id = R.id.clTotal;
            ConstraintLayout clTotal = ViewBindings.findChildViewById(rootView, id);
            if (clTotal == null) {
                break missingId;
            }

            id = R.id.cool;
            CoordinatorLayout cool = ViewBindings.findChildViewById(rootView, id);
            if (cool == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // The root's own id cannot be found among its children, so it is cast here; the cast
            // only runs after the first six lookups succeed. For example, if loading is missing
            // and the root is also not a ConstraintLayout, the missing-view exception is thrown
            // first and the ClassCastException never happens.
            ConstraintLayout main = (ConstraintLayout) rootView;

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

            id = R.id.tflStoreName;
            TagFlowLayout tflStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tflStoreName == null) {
                break missingId;
            }

            id = R.id.trlStoreName;
            TightRowLayout trlStoreName = ViewBindings.findChildViewById(rootView, id);
            if (trlStoreName == null) {
                break missingId;
            }

            id = R.id.tv11;
            TextView tv11 = ViewBindings.findChildViewById(rootView, id);
            if (tv11 == null) {
                break missingId;
            }

            id = R.id.tv12;
            TextView tv12 = ViewBindings.findChildViewById(rootView, id);
            if (tv12 == null) {
                break missingId;
            }

            id = R.id.tv21;
            TextView tv21 = ViewBindings.findChildViewById(rootView, id);
            if (tv21 == null) {
                break missingId;
            }

            id = R.id.tv22;
            TextView tv22 = ViewBindings.findChildViewById(rootView, id);
            if (tv22 == null) {
                break missingId;
            }

            id = R.id.tvCreditScore;
            TextView tvCreditScore = ViewBindings.findChildViewById(rootView, id);
            if (tvCreditScore == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            // SuperTextView is typed directly, so a plain TextView under this id would fail with
            // ClassCastException rather than be reported as missing.
            SuperTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvPublishUserName;
            TextView tvPublishUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishUserName == null) {
                break missingId;
            }

            id = R.id.tvRedDot;
            SuperTextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
            if (tvRedDot == null) {
                break missingId;
            }

            id = R.id.tvTodayMoney;
            TextView tvTodayMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayMoney == null) {
                break missingId;
            }

            id = R.id.tvTotalMoney;
            TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as main, so both fields refer to one
            // object.
            return new XsSdkFragmentMyTaskBinding((ConstraintLayout) rootView, appbarlayout, clToday, clTotal, cool, ivAvatar, loading, main, refreshLayout, rvTab, tflStoreName, trlStoreName, tv11, tv12, tv21, tv22, tvCreditScore, tvMessage, tvPublishUserName, tvRedDot, tvTodayMoney, tvTotalMoney, viewPager);
        }
        // getResourceName turns the saved id into a name of the form package:id/entry. For
        // example, a missing tvRedDot gives a message ending in package:id/tvRedDot. Only the
        // first missing view in lookup order is named, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

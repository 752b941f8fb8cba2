/*
 * Toggles a collapsible view between shown and gone by animating its layout height, while turning
 * an arrow view half a turn to match. Expanding grows from 0 to the height given to the
 * constructor. Shrinking starts from the view's current height and sets it GONE only when the
 * animation ends. The next toggle reads that visibility to choose its direction.
 */
package com.mivatix.lib.base.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 展开/收缩视图并旋转箭头的动画工具
 */
public class ExpandableAnimUtil {

    private View hideView;
    private View arrow;
    /**
     * Target height in pixels for expansion, taken unchanged from the constructor argument.
     */
    private int mHeight;
    private Context context;
    private int height;
    private RotateAnimation animation;

    public static ExpandableAnimUtil newInstance(Context context, View hideView, View down, int height) {
        return new ExpandableAnimUtil(context, hideView, down, height);
    }

    public ExpandableAnimUtil(Context context, View hideView, View down, int height) {
        this.context = context;
        this.hideView = hideView;
        this.arrow = down;
        this.height = height;
        float mDensity = context.getResources().getDisplayMetrics().density;

        mHeight = height;
    }

    public void toggle() {
        // Must run before expand or shrink, because expand sets VISIBLE at once and a later call
        // would pick the wrong rotation direction.
        startRotate();
        if (View.VISIBLE == hideView.getVisibility()) {
            shrink(hideView);
        } else {
            expand(hideView);
        }
    }

    private void startRotate() {
        // 动画执行后改变按钮上下状态
        if (hideView.getVisibility() == View.VISIBLE) {
            // A visible view is about to collapse, so the arrow turns back from 180 to 0 degrees
            // around its own centre.
            animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        animation.setDuration(30);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        // fillAfter keeps the arrow at its end angle after the 30 ms turn instead of snapping
        // back.
        animation.setFillAfter(true);
        arrow.startAnimation(animation);

    }

    /**
     * 展开
     */
    private void expand(View v) {

        // Made visible first so each height step from 0 upward is laid out and seen.
        v.setVisibility(View.VISIBLE);

        ValueAnimator animator = createTelescopicAnim(v, 0, mHeight);
        animator.start();

    }

    /**
     * 收缩
     */
    private void shrink(final View view) {

        final int origHeight = view.getHeight();

        ValueAnimator animator = createTelescopicAnim(view, origHeight, 0);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding only at the end keeps the view on screen while its height falls to 0.
                view.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Each frame writes the animated int into the view's LayoutParams height and sets them back,
     * which triggers a new layout. The view therefore needs LayoutParams, that is, a parent.
     */
    private ValueAnimator createTelescopicAnim(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;

                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

}

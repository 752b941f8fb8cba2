/*
 * A ViewPager whose page changes never animate and whose swipe paging can be switched off with
 * setCanSwipe. dispatchTouchEvent runs for every gesture whatever that switch says: it tracks the
 * down point and tells the parent whether it may intercept. canSwipe then gates only the pager's
 * own intercept and touch handling.
 */
package com.mivatix.lib.base.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager可以禁止左右滑动
 */
public class NoScrollViewPager2 extends ViewPager {
    private float downX;
    private float downY;
    /**
     * Starts true, so a fresh pager swipes like a plain ViewPager until setCanSwipe(false) is
     * called.
     */
    private boolean canSwipe = true;

    public NoScrollViewPager2(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager2(@NonNull Context context, @Nullable AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void setCurrentItem(int item) {
        // 去掉动画
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final float nowX = ev.getX();
        final float nowY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = nowX;
                downY = nowY;
                // Parent interception is blocked from the first touch until a move decides the
                // direction.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float xDiff = Math.abs(nowX - downX);
                float yDiff = Math.abs(nowY - downY);
                // Example: down at (100, 100) and a move to (160, 120) give xDiff 60 over yDiff
                // 20, so the parent may take the gesture; equal distances count as vertical and
                // keep it blocked.
                if (xDiff > yDiff) {
                    // 允许父类拦截该事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, returning false leaves events with the child pages instead of letting
        // the pager claim drags.
        if (!canSwipe) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while canSwipe is false the superclass drag handling is never
        // called and the event is reported unhandled.
        return canSwipe && super.onTouchEvent(ev);
    }

    /**
     * 设置ViewPager是否可以左右滑动
     *
     * @param scroll true 可以滑动
     *               false 不可以滑动
     */
    public void setCanSwipe(boolean scroll) {
        canSwipe = scroll;
    }

}

/*
 * Builds horizontal slide animations for a view entering or leaving. Callers pass X offsets in
 * pixels relative to the view's own position, plus a duration in milliseconds. Both variants slow
 * down toward their end.
 */
package com.mivatix.lib.base.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

    /**
     * 创建一个从右到左进入的动效，如果要创建其它方向，只需要将参数修改即可，比如从上到下，那么就fromXDelta、toXDelta为0,fromYDelta > 0,toYDelta==0。
     *
     * @param fromX    动画开始的点离当前View X坐标上的差值;
     * @param toX      动画结束的点离当前View X坐标上的差值;
     * @param duration 动画持续的时间
     */
    public static Animation createImageInAnimation(int fromX, int toX, int duration) {
        TranslateAnimation inAnimation = new TranslateAnimation(fromX, toX, 0, 0);
        inAnimation.setDuration(duration);
        // Passing true shares the set's interpolator with its children, so the
        // DecelerateInterpolator set below replaces the translation's default.
        AnimationSet animationSet = new AnimationSet(true);
        // 使用DecelerateInterpolator，开始快而后面慢，使得动画效果更加有质感。
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(inAnimation);
        return animationSet;
    }

    /**
     * 创建一个从左到右平移出去的动效， 如果要创建其它方向只需要将参数修改即可。
     *
     * @param fromX    动画开始的点离当前View X坐标上的差值
     * @param toX      动画结束的点离当前View X坐标上的差值;
     * @param duration 动画持续的时间
     */
    public static Animation createImageOutAnimation(int fromX, int toX, int duration) {
        TranslateAnimation outAnimation = new TranslateAnimation(fromX, toX, 0, 0);
        outAnimation.setDuration(duration);
        // No AnimationSet wraps this one, so the interpolator goes directly on the translation.
        outAnimation.setInterpolator(new DecelerateInterpolator());
        return outAnimation;
    }
}

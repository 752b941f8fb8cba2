/*
 * Drives a countdown tied to a view's window attachment: a Runnable reposts itself on the view,
 * timed to land on interval boundaries, until onFinish runs. Attaching starts it and detaching
 * cancels it until the next attach, but elapsed time is always measured from the first start.
 * The Runnable is kept in the view's tag, which clear and detaching read to cancel it.
 */
package com.mivatix.box.util

import android.os.SystemClock
import android.view.View
import androidx.core.view.ViewCompat

class CountDownTool {

    private var onAttachStateChangeListener: View.OnAttachStateChangeListener? = null

    /**
     * 开始倒计时,此接口会绑定[timeView],当[timeView]取消绑定时，自动结束倒计时
     * 由于使用了系统自带计时器，所以底层无法保证时间完全精确
     * @param timeView 此view被绑定在窗口上时会自动开启倒计时，取消绑定时会自动关闭
     * @param leftTimeMillis 剩余倒计时时间
     * @param intervalMillis 调用一次[onTick]的间隔
     * @param onTick 实时刷新一次,在这里需要自行操作view展示实时倒计时回调,比如刷新"2:23"或"16天2:23"之类的
     * @param onFinish 当倒计时结束后，[onTick]不再回调，会直接回调此方法
     */
    fun startCountDown(timeView: View,
                       leftTimeMillis : Long?,
                       intervalMillis: Long,
                       onTick: (leftTime : Long, realLeftTime : Long) -> Unit,
                       onFinish: () -> Unit = {}) {

        val first = SystemClock.elapsedRealtime();
        /**
         * 定时任务执行时会有几毫秒的误差，直接取整会导致跳过一个间隔
         * 所以这里给剩余时间加上半个间隔，避免跳秒问题
         */
        val roundTime = intervalMillis / 2

        // Drops the listener and callback from any earlier start, so restarting does not leave a
        // previous countdown ticking.
        clear(timeView)
        onAttachStateChangeListener = timeView.addOnAttachDetachListener({
            val runnable = object: Runnable{
                override fun run() {
                    /**真实剩余时间*/
                    val realLeftTime = (leftTimeMillis?:0) - (SystemClock.elapsedRealtime() - first)

                    /**这秒剩余时间[realLeftTime]%[intervalMillis]，将此毫秒剩余时间作为下一个回调时间即可实现尾巴对其*/
                    // A remainder of zero or less (on a boundary, or past zero) waits a whole interval.
                    val nextSecDelay = (realLeftTime % intervalMillis).let { if (it <= 0) it + intervalMillis else it }

                    // Example: with a 1000 ms interval and 2400 ms really left, the next delay is
                    // 400 and leftTime is 2900; a tick 3 ms late sees 1997, giving leftTime 2497,
                    // which still divides to 2 rather than 1.
                    val leftTime = realLeftTime + roundTime
                    /**回调当前倒计时*/
                    onTick.invoke(leftTime, realLeftTime)

                    // Finishes at the first tick at least half an interval past zero, e.g. 500 ms
                    // or more late with a 1000 ms interval; a null leftTimeMillis counts as 0.
                    if(leftTime > 0){
                        /**当前时间没到结束时间，需要继续定时刷新*/
                        timeView.postDelayed(this, nextSecDelay)
                    }else{
                        onFinish()
                    }
                }
            }
            timeView.tag = runnable
            //执行第一次
            runnable.run()
        }, { (timeView.tag as? Runnable)?.let { timeView.removeCallbacks(it) } })

    }

    /**清除此工具绑定的监听，以及计时任务*/
    fun clear(timeView: View) {
        onAttachStateChangeListener?.also {
            timeView.removeOnAttachStateChangeListener(it)
            onAttachStateChangeListener = null
        }
        timeView.tag?.also {
            if(it is Runnable){
                timeView.removeCallbacks(it)
            }
        }
    }


    private fun View.addOnAttachDetachListener(onAttach: (v: View) -> Unit, onDetach: (v: View) -> Unit): View.OnAttachStateChangeListener {
        //刚开启时就attach了，直接回调一次
        if (ViewCompat.isAttachedToWindow(this)) {
            onAttach(this)
        }
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                onAttach(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
                onDetach(v)
            }
        }
        addOnAttachStateChangeListener(listener)
        return listener
    }
}

/*
 * Extension and top-level helpers for lists, dp/sp/px conversion, colors, view visibility and
 * dragging, null-guarded blocks, duration and number text, fragment transactions, decimal input
 * limits and amount formatting. Unit and color helpers delegate to DisplayUtil and ContextCompat
 * and return 0 when no context is available. The duration helpers split milliseconds with TimeUnit
 * and pad the result through addZeroIfLessThan10. The fragment helpers wrap their transactions in
 * ktTry, so failures are printed rather than thrown. formatAmountFeeRate is formatAmountRoundOff
 * with a fixed lower bound.
 */
package com.mivatix.lib.base.utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.mivatix.lib.base.helper.FormatHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Returns the same instance when the receiver is already an ArrayList, so later changes to the
 * result also change the receiver; any other List is copied.
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    if (this is ArrayList<T>) {
        return this
    } else {
        return ArrayList(this)
    }
}

/**
 * Gives null only when both lists are null; otherwise it builds a new list with the receiver's
 * items first, then the other list's, and a null side adds nothing.
 */
fun <T> List<T>?.plusList(otherList: List<T>?) : List<T>? {
    if (this == null && otherList == null) {
        return null
    } else {
        return arrayListOf<T>().apply {
            this@plusList?.let { addAll(it) }
            otherList?.let { addAll(it) }
        }
    }
}

fun Context.dp2px(dp: Float) = DisplayUtil.dp2px(this, dp)

fun Context.sp2px(sp: Float) = DisplayUtil.sp2px(this, sp)

fun Activity.getColor(id: Int) = ContextCompat.getColor(this, id)

/**
 * Gives 0 while the fragment has no context, for example before it is attached.
 */
fun Fragment.dp2px(dp: Float) = if (context == null) 0 else DisplayUtil.dp2px(context!!, dp)

fun Fragment.dp2px(dp: Int) = if (context == null) 0 else DisplayUtil.dp2px(context!!, dp)

fun View.dp2px(dp: Float) = if (context == null) 0  else DisplayUtil.dp2px(context, dp)

fun View.dp2px(dp: Int) = if (context == null) 0  else DisplayUtil.dp2px(context, dp)

fun View.sp2px(sp: Int) = if (context == null) 0  else DisplayUtil.sp2px(context, sp)

fun View.px2sp(px: Int) = if (context == null) 0  else DisplayUtil.px2sp(context, px)

fun Fragment.sp2px(sp: Float) = if (context == null) 0  else DisplayUtil.sp2px(context!!, sp)

fun Fragment.getColor(id: Int) = context?.let {
    ContextCompat.getColor(it, id)
} ?: 0

/**
 * The cast uses the reified type, so a receiver of the wrong type fails here rather than later.
 */
inline fun <reified T> Any?.asTo() = this as T

fun Context.getColorr(id: Int) = ContextCompat.getColor(this, id)

fun Int.getColor(context: Context?) = context?.let {
    ContextCompat.getColor(it, this)
} ?: 0

fun View.getColorr(id: Int) = context?.let {
    ContextCompat.getColor(it, id)
} ?: 0

fun Fragment.getDrawable(rid: Int) = context?.getDrawable(rid)

fun Int.isEqualOne() = this == 1

fun String?.isEqualOne() = "1" == this

fun String?.isEqualZero() = "0" == this

/**
 * Catches Exception only, prints it and carries on; because it is inline, a return inside the
 * block returns from the caller.
 */
inline fun ktTry(block: () -> Unit) {
    try {
        block()
    }catch ( e: Exception) {
        e.printStackTrace()
    }
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visibleOrGone(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * Replaces any touch listener already set on the view; the captured down/last coordinates persist
 * across the events of one gesture.
 */
fun View.enableDrag(parent: ViewGroup) {
    var downX = 0f
    var downY = 0f
    var lastX = 0f
    var lastY = 0f
    // Distance in raw screen pixels, measured from the down point, that separates a click from a
    // drag.
    val clickThreshold = 10

    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                lastX = downX
                lastY = downY
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // The delta is taken from the previous event, but movement is applied only once
                // the finger is beyond the threshold: with down at 100, a move to 105 is not
                // applied, and a later move to 112 shifts the view by 7.
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY

                // 判断是否超过了点击阈值
                if (Math.abs(event.rawX - downX) > clickThreshold ||
                    Math.abs(event.rawY - downY) > clickThreshold) {

                    // 告知父容器不要拦截事件
                    parent.requestDisallowInterceptTouchEvent(true)

                    // 更新 View 位置，限制在父容器范围内
                    val newX = v.x + dx
                    val newY = v.y + dy

                    // The new position is clamped to 0..(parent size minus view size), keeping the
                    // view inside its parent.
                    val maxX = parent.width - v.width
                    val maxY = parent.height - v.height

                    v.x = newX.coerceIn(0f, maxX.toFloat())
                    v.y = newY.coerceIn(0f, maxY.toFloat())
                }

                // Updated on every move, even below the threshold, so the next delta starts from
                // here.
                lastX = event.rawX
                lastY = event.rawY
                true
            }

            MotionEvent.ACTION_UP -> {
                // A click needs both offsets strictly under 10 pixels from the down point.
                val isClick = Math.abs(event.rawX - downX) < clickThreshold &&
                        Math.abs(event.rawY - downY) < clickThreshold
                if (isClick) {
                    v.performClick()
                }
                // Returns true only for a drag, so the up event of a drag is consumed and a
                // click's up is not.
                isClick == false
            }

            else -> false
        }
    }
}

/**
 * Runs the block only when both values are non-null, passing them as non-null types.
 */
inline fun <T, F> ifNotNull(obj1: T?, obj2: F?, block: (T, F) -> Unit) {
    if (obj1 != null && obj2 != null) {
        block(obj1, obj2)
    }
}

inline fun <T, F> ifNotNullOrNull(obj1: T?, obj2: F?, block: (T, F) -> Unit, elseBlock: () -> Unit) {
    if (obj1 != null && obj2 != null) {
        block(obj1, obj2)
    }else {
        elseBlock()
    }
}

inline fun <T, F, U> ifNotNull(obj1: T?, obj2: F?, obj3: U?,  block: (T, F, U) -> Unit) {
    if (obj1 != null && obj2 != null && obj3 != null) {
        block(obj1, obj2, obj3)
    }
}

/**
 * Gives false for a null receiver without calling the block.
 */
inline fun <T> T?.valueOrNullFalse(block: (T) -> Boolean) = if (this == null) {
    false
} else {
    block(this)
}

/**
 * The result type is the common supertype of T and String, not T itself.
 */
fun <T> T?.valueOrNullEmpty() = this ?: ""


/**
 * The array mixes Strings and Chars, so elements are turned to text with toString; 0..15 map to
 * Chinese words, and 16 or more come back as plain digits.
 */
fun number2Chinese(number: Int): String {
    val chineseArray = arrayOf("零", '一', '二', '三', '四', '五', '六', '七', '八', '九', "十", "十一", "十二", "十三", "十四", "十五")
    return if (number < chineseArray.size) {
        chineseArray[number].toString()
    } else {
        number.toString()
    }
}

/**
 * For example, 7 gives "07" and 12 gives "12".
 */
fun Int.addZeroIfLessThan10() = if (this < 10) "0$this" else "$this"

fun Long.addZeroIfLessThan10() = if (this < 10) "0$this" else "$this"

fun Long.toDaysLong() = TimeUnit.MILLISECONDS.toDays(this)

fun Long.toDaysOriginal() = TimeUnit.MILLISECONDS.toDays(this)

/**
 * For 90061000 ms (1 day, 1 h, 1 min, 1 s), toDays, toHours, toMinutes and toSeconds each give
 * "01", while toAllHours gives "25".
 */
fun Long.toDays() = TimeUnit.MILLISECONDS.toDays(this).addZeroIfLessThan10()

fun Long.toAllHours() = TimeUnit.MILLISECONDS.toHours(this).addZeroIfLessThan10()

/**
 * The Original variants return the same remainders as Long values, without padding.
 */
fun Long.toHoursOriginal() = TimeUnit.MILLISECONDS.toHours(this) % 24

fun Long.toHours() = (TimeUnit.MILLISECONDS.toHours(this) % 24).addZeroIfLessThan10()

fun Long.toMinutesOriginal() = TimeUnit.MILLISECONDS.toMinutes(this) % 60

fun Long.toMinutes() = (TimeUnit.MILLISECONDS.toMinutes(this) % 60).addZeroIfLessThan10()

fun Long.toSeconds() = (TimeUnit.MILLISECONDS.toSeconds(this) % 60).addZeroIfLessThan10()

fun Long.toSecondsOriginal() = TimeUnit.MILLISECONDS.toSeconds(this) % 60

/**
 * Gives null for null or non-numeric input instead of throwing.
 */
fun String?.deleteZero(): String? {
    return try {
        this.deleteZeroThrowException()
    }catch (e: Exception) {
        null
    }
}

/**
 * Strips trailing zeros in plain notation: "1.500" gives "1.5" and "100.00" gives "100".
 */
fun String?.deleteZeroThrowException() = this?.let { BigDecimal(this).stripTrailingZeros().toPlainString() }

fun BigDecimal?.deleteZero() = this?.stripTrailingZeros()?.toPlainString()

/**
 * Rounds positive values to an integer string ("2.5" gives "3"); zero, negative, null and
 * unparsable input give null.
 */
fun String?.roundAndBiggerZero() = try {
    this?.toDouble()
        ?.run {
            takeIf { it > 0 }?.roundToInt()?.toString()
        }
} catch (e: Exception) {
    e.printStackTrace()
    null
}


/**
 * The sign is checked through Double, but the text comes from BigDecimal of the original string,
 * so "3.10" gives "3.1".
 */
fun String?.deleteZeroAndBiggerZero() = try {
    this?.toDouble()
        ?.run {
            takeIf { it > 0 }?.let { deleteZeroThrowException() }
        }
} catch (e: Exception) {
    e.printStackTrace()
    null
}

//隐藏手机号
fun String?.hidePhoneNum() = if (this == null || this.length < 4) {
    null
} else "${this.substring(0, 3)}****${this.substring(this.length - 4, length)}"

/**
 * Adds only when not already added, and commits with state loss allowed, so it can run after the
 * host's state is saved; any exception is printed by ktTry.
 */
fun DialogFragment.showSafe(manager: FragmentManager, tag: String) {
    ktTry {
        if (!isAdded) {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}

fun android.app.DialogFragment.showSafe(manager: android.app.FragmentManager, tag: String) {
    ktTry {
        if (!isAdded) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}

fun Fragment.addSafe(manager: FragmentManager, id: Int) {
    ktTry {
        if (!isAdded) {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(id, this)
            ft.commitAllowingStateLoss()
        }
    }
}

/**
 * parentFragmentManager is read inside ktTry, so a fragment that is not attached is skipped
 * without a crash.
 */
fun Fragment.removeSafe() {
    ktTry {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}

/**
 * Gives 0L for null, empty or unparsable text; parsing is delegated to FormatHelper with the
 * YMDHMS pattern.
 */
fun String?.ymdhmsToTime() = if (this.isNullOrEmpty()) 0L else {
    try {
        FormatHelper.getStringToDate(this, FormatHelper.YMDHMS)
    }catch (e: Exception) {
        e.printStackTrace()
        0L
    }
}

/**
 * Cuts at the first dot without rounding, so "12.99" gives "12"; text with no dot is returned
 * unchanged.
 */
fun String?.deleteAllDecimal(): String? {
    return this?.let {
        var index = it.indexOf(".")
        if (index != -1) {
            it.substring(0, index)
        } else {
            this
        }
    }
}

/**
 * Runs at once on the UI thread and otherwise posts the block through AppUtils.
 */
inline fun runOnUiThread(crossinline block: () -> Unit) {
    if (AppUtils.isUIThread()) {
        block()
    } else {
        AppUtils.runInUiThread {
            block()
        }
    }
}

/**
 * Removes only the space character, not tabs or line breaks.
 */
fun String?.trimAll(): String? = this?.replace(" ", "")

/**
 * Keys are the Calendar day constants; a null receiver gives null.
 */
fun Int?.getDayOfWeekText(): String? {
    return when (this) {
        Calendar.MONDAY -> "周一"
        Calendar.TUESDAY -> "周二"
        Calendar.WEDNESDAY -> "周三"
        Calendar.THURSDAY -> "周四"
        Calendar.FRIDAY -> "周五"
        Calendar.SATURDAY -> "周六"
        Calendar.SUNDAY -> "周日"
        else -> this?.let { "周日" }
    }
}

private val ALL_ZERO_REG = "0*".toRegex()
/**
 * The whole string must be zeros: "000" matches, "0.0" does not, and null gives false.
 */
fun String?.allZero() = this?.matches(ALL_ZERO_REG) ?: false

/**
 * 监听 View 的 attach/detach，若当前已添加到窗口则立即回调 onAttach
 */
inline fun View.addOnAttachDetachListener(
    crossinline onAttach: (View) -> Unit,
    crossinline onDetach: (View) -> Unit
) {
    // Handles a view that is already attached, which the listener below would only report on its
    // next attach; the listener stays registered for the view's lifetime.
    if (ViewCompat.isAttachedToWindow(this)) {
        // View 已添加到窗口上
        onAttach.invoke(this)
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            onAttach.invoke(v)
        }

        override fun onViewDetachedFromWindow(v: View) {
            onDetach.invoke(v)
        }
    })
}

//最多两位小数点
inline fun EditText.max2Decimal(crossinline changeBlock: () -> Unit = {}) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Keeps at most two digits after the first dot: "12.345" becomes "12.34" with the
            // cursor at the end. setText calls this watcher again, and the shorter text passes
            // unchanged, so changeBlock runs on both passes.
            var text = s.toString()
            if (text.contains(".")) {
                val index = text.indexOf(".")
                if (index + 3 < text.length) {
                    text = text.substring(0, index + 3)
                    setText(text)
                    setSelection(text.length)
                }
            }
            changeBlock()
        }

        override fun afterTextChanged(s: Editable?) {
        }

    })
}

fun BigDecimal?.formatAmountRoundOff(minLimit: String? = null) : String {
    // Null is treated as zero; a minLimit that is not a number is ignored.
    val safeAmount: BigDecimal = this ?: BigDecimal("0")
    val minLimitBigDecimal: BigDecimal? = minLimit?.toBigDecimalOrNull()

    val limitedAmount: BigDecimal =
        if (minLimitBigDecimal != null) {
            safeAmount.max(minLimitBigDecimal)
        } else {
            safeAmount
        }

    // Rounds half up to two places before trailing zeros are stripped: 2.345 gives "2.35", 3.10
    // gives "3.1", and 0.004 with limit "0.01" gives "0.01".
    val roundOffAmount: BigDecimal = limitedAmount.setScale(2, RoundingMode.HALF_UP)

    // 去除小数点后末尾的 0
    return roundOffAmount.stripTrailingZeros().toPlainString()
}

fun BigDecimal?.formatAmountFeeRate(): String {
    // Applies a floor of 0.01, so a zero or null rate shows as "0.01".
    return this.formatAmountRoundOff("0.01")
}

/*
 * Checks small view helpers in isolation. It covers the width TightRowLayout gives its first child
 * and the text binding adapters. It also covers the cursor dump extension and the QR code helper
 * at zero size.
 */
package com.mivatix.base

import android.database.MatrixCursor
import android.graphics.Paint
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import com.mivatix.TestHost
import com.mivatix.box.utils.QRCodeUtil
import com.mivatix.box.weight.TightRowLayout
import com.mivatix.lib.base.binding.viewadapter.textview.ViewAdapter
import com.mivatix.lib.base.extensions.dump
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class ViewRulesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun tightRowGivesTheFirstChildTheWidthLeftInsideItsPadding() {
        // Padding of 10 on each side and an 80 px second child leave 300 − 20 − 80 = 200 for the
        // long text, which would want far more.
        val row = TightRowLayout(context).apply { setPadding(10, 0, 10, 0) }
        val name = TextView(context).apply { text = "禾学App老用户回访".repeat(100) }
        row.addView(name, MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        row.addView(View(context), MarginLayoutParams(80, 10))
        row.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(300 - 20 - 80, name.measuredWidth)
    }

    @Test
    fun boundNullTextShowsEmptyAndBoundFlagsAddToThePaint() {
        val tv = TextView(context).apply { text = "x" }
        // A null bound text shows as an empty string rather than the old text.
        ViewAdapter.setTagText(tv, null, -1, -1, 0)
        assertEquals("", tv.text.toString())
        val own = tv.paintFlags
        ViewAdapter.setTextFlags(tv, Paint.STRIKE_THRU_TEXT_FLAG)
        // Flags are ORed in, so the view's own paint flags stay set.
        assertEquals(own or Paint.STRIKE_THRU_TEXT_FLAG, tv.paintFlags)
    }

    @Test
    fun dumpLeavesTheCursorOpen() {
        val cursor = MatrixCursor(arrayOf("id", "title")).apply { addRow(arrayOf("1001", "关注店铺")) }
        // A header line and then one comma-separated line per row, joined by newlines with no
        // trailing newline.
        assertEquals("id,title\n1001,关注店铺", cursor.dump())
        // dump leaves the cursor open; closing it stays with the caller.
        assertFalse(cursor.isClosed)
    }

    @Test
    fun anUnmeasuredQrCodeIsNull() {
        // Zero width and height give null instead of a bitmap.
        assertNull(QRCodeUtil.createQRCodeBitmap("https://example.org", 0, 0))
    }
}

/*
 * Tests two actions reached by name through ModuleCommunicationBus: qrCheck, which answers through
 * its callback for an image path, and jump2TaskDetail, which starts the task detail. NATIVE
 * graphics mode gives real pixel writes and PNG compression for the test images.
 */
package com.mivatix.web

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mivatix.TestHost
import com.mivatix.sdk.tuicore.ModuleCommunicationBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BusTest {

    /**
     * Draws a 300x300 QR code of a fixed link in black on white, or an all-white image when qr is
     * false, and saves it as a PNG in the cache folder.
     */
    private fun png(name: String, qr: Boolean): String {
        val m = QRCodeWriter().encode("https://example.com/task/1001", BarcodeFormat.QR_CODE, 300, 300)
        val bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bmp.setPixel(x, y, if (qr && m[x, y]) Color.BLACK else Color.WHITE)
        val f = File(RuntimeEnvironment.getApplication().cacheDir, name)
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f.path
    }

    private fun qrCheck(path: String): String? {
        var answer: String? = null
        ModuleCommunicationBus.callAction("qrCheck", path) { answer = it }
        // The answer comes through the callback, so this waits until the callback has set it.
        TestHost.settle { answer != null }
        return answer
    }

    @Test
    fun qrCheckAnswersFromServer() {
        assertEquals("true", qrCheck(png("qr.png", true)))
        assertEquals("false", qrCheck(png("plain.png", false)))
        val text = File(RuntimeEnvironment.getApplication().cacheDir, "note.png").apply { writeText("not an image") }
        // A file that is not an image gets the unsupported-format text instead of true or false.
        assertEquals("图片格式不支持", qrCheck(text.path))
    }

    @Test
    fun jump2TaskDetailOpensDetail() {
        val app = RuntimeEnvironment.getApplication()
        ModuleCommunicationBus.callAction("jump2TaskDetail", "1003") { }
        // A bare ID with no context starts nothing; only the map carrying a context and a taskId
        // opens the detail.
        assertNull(shadowOf(app).nextStartedActivity)
        ModuleCommunicationBus.callAction("jump2TaskDetail", mapOf("context" to TestHost.hostActivity(), "taskId" to "1003")) { }
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("com.mivatix.box.ui.store.detail.TaskDetailActivity", detail.component!!.className)
        assertEquals("1003", detail.getStringExtra("id"))
    }
}

/*
 * Tests every step row of task detail, before and after accepting. The steps are: open or copy a
 * link, recognise or save a QR picture, copy a code, view a picture, add a screenshot, and type
 * text. Each action is checked through the toast, the clipboard, the started intent or a
 * registered output stream. Two more tests cover a text row rebound to another step, and a
 * screenshot whose file is gone before the upload.
 */
package com.mivatix.detail

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.mivatix.TestHost
import com.mivatix.box.ui.me.ChooseAvatarDialog
import com.mivatix.sdk.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels for the QR decode and the album save
class TaskStepsTest {

    @Before
    fun setUp() = freshInstall()

    /**
     * Reads the first item of the primary clip as a string; a missing clip fails the test.
     */
    private fun clip() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun stepsWorkOnlyAfterAccepting() {
        val c = openTask("1001")
        val a = c.get()
        // Each pair is a row position and a button. ShadowToast.reset makes each assertion see the
        // toast from its own click, not one left over from an earlier one.
        for ((pos, id) in listOf(1 to R.id.tvOpen, 1 to R.id.tvCopy, 2 to R.id.tvRecognize, 2 to R.id.tvSave, 3 to R.id.tvCopy)) {
            ShadowToast.reset()
            click(row(a, pos).findViewById(id))
            assertEquals("请先接单再操作", toast())
        }
        // Before accepting, tapping the QR picture opens nothing, and the screenshot tile opens no
        // picker.
        click(row(a, 2).findViewById(R.id.ivQr))
        assertNull(shadowOf(app).nextStartedActivity)
        click(row(a, 5).findViewById(R.id.bgAddScreenshot)) // no screenshot before accepting
        assertTrue(ShadowDialog.getShownDialogs().none { it is ChooseAvatarDialog })

        click(a, R.id.tvAcceptOrCommit)
        TestHost.settle { a.mViewModel.taskDetailBean.value?.acceptStatus == "1" }
        click(row(a, 1).findViewById(R.id.tvOpen))
        // The link step opens its address as the data of the started intent.
        assertEquals(Uri.parse("https://example.org/app/download"), shadowOf(app).nextStartedActivity.data)
        click(row(a, 1).findViewById(R.id.tvCopy))
        assertEquals("https://example.org/app/download", clip())
        click(row(a, 3).findViewById(R.id.tvCopy))
        assertEquals("MVX8848", clip())

        // recognise: the QR picture is fetched and decoded, its link opens in the browser
        click(row(a, 2).findViewById(R.id.tvRecognize))
        var opened: Intent? = null
        // Recognising fetches and decodes the picture asynchronously. The wait stores the first
        // intent taken from the queue.
        TestHost.settle { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals("https://example.org/app/download?code=MVX8848", opened!!.dataString)

        // save: the picture is written to the album
        val album = ByteArrayOutputStream()
        // An output stream is registered at the Uri with id 1 under the external images table, so
        // the album save's bytes land in album.
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), album)
        click(row(a, 2).findViewById(R.id.tvSave))
        TestHost.settle { toast() == "保存成功" }
        assertEquals("保存成功", toast())
        assertTrue(album.size() > 0)

        // picture step opens the viewer
        click(row(a, 4).findViewById(R.id.ivPicture))
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith("ViewPictureActivity"))

        // screenshot: picked from the album, uploaded to the bucket, its key kept on the step
        click(row(a, 5).findViewById(R.id.bgAddScreenshot))
        pickFromAlbum(a, "shot.png") { a.mViewModel.taskDetailBean.value!!.steps!![4].userImgs != null }
        // The screenshot step keeps exactly one key, which starts with "app/img". The stub server
        // serves that key with 200.
        val key = a.mViewModel.taskDetailBean.value!!.steps!![4].userImgs!!.single()
        assertTrue(key.startsWith("app/img"))
        assertEquals(200, fileStatus(key))

        // The typed text is stored trimmed, so " 1234 " becomes "1234".
        row(a, 6).findViewById<EditText>(R.id.et).setText(" 1234 ")
        assertEquals("1234", a.mViewModel.taskDetailBean.value!!.steps!![5].value)
    }

    @Test
    fun aTextRowReboundToAnotherStepWritesOnlyThatStep() {
        // Task 1001 given two text steps: the row of the first is bound again to the second, as on a recycle.
        TestHost.serveSeed { seed ->
            seed.getAsJsonObject("stepSets").add("texts", JsonParser.parseString("""[{"taskType":6,"content":"a"},{"taskType":6,"content":"b"}]"""))
            seed.getAsJsonArray("tasks").first { it.asJsonObject["id"].asString == "1001" }.asJsonObject.addProperty("steps", "texts")
        }
        val a = openTask("1001").get()
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        val holder = rv.findViewHolderForAdapterPosition(1)!!
        // Binding the holder at position 1 to position 2 gives the row the second text step.
        // Typing must then write only that step, and the first one stays null.
        rv.adapter!!.bindViewHolder(holder, 2)
        holder.itemView.findViewById<EditText>(R.id.et).setText("5678")
        assertEquals(listOf(null, "5678"), a.mViewModel.taskDetailBean.value!!.steps!!.map { it.value })
    }

    @Test
    fun failedScreenshotUploadIsReported() {
        val a = openTask("1002").get()
        // The picked path does not exist, so the upload fails. The page toasts, hides the loading
        // view (INVISIBLE) and leaves the screenshot step (steps[1] of task 1002) without images.
        a.onChooseResult(java.io.File(app.cacheDir, "gone.jpg").path) // the picked file is no longer there
        TestHost.settle { toast() != null }
        assertEquals("上传失败", toast())
        assertEquals(android.view.View.INVISIBLE, a.findViewById<android.view.View>(R.id.loading).visibility)
        assertNull(a.mViewModel.taskDetailBean.value!!.steps!![1].userImgs)
    }
}

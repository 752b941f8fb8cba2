/*
 * Tests submitting an accepted task. The first test goes through the screenshot and text checks,
 * takes a photo with the camera, uses the confirm and success dialogs, and finishes with a reload
 * of the stored submission. The second test checks TaskTimeLimit, which holds a submit until the
 * app has been in the background for abandonSeconds. abandonSeconds is static, so it is set at the
 * start of each test and reset to 0 after each.
 */
package com.mivatix.detail

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.provider.MediaStore
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.mivatix.TestHost
import com.mivatix.box.ui.me.ChooseAvatarDialog
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.box.utils.TaskTimeLimit
import com.mivatix.lib.base.utils.AppUtils
import com.mivatix.sdk.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class TaskSubmitTest {

    @Before
    fun setUp() = freshInstall()

    /**
     * abandonSeconds outlives the test, so it is set back to 0 and no other test is held by a
     * limit.
     */
    @After
    fun noLimit() {
        TaskTimeLimit.abandonSeconds = 0
    }

    /**
     * Opens the task, accepts it and waits until the server reports acceptStatus "1".
     */
    private fun accepted(id: String): TaskDetailActivity {
        val a = openTask(id).get()
        click(a, R.id.tvAcceptOrCommit)
        TestHost.settle { a.mViewModel.taskDetailBean.value?.acceptStatus == "1" }
        return a
    }

    @Test
    fun submitSendsScreenshotAndTextAfterTheChecks() {
        TaskTimeLimit.abandonSeconds = 0 // no ABANDON_SECONDS loaded: no time limit
        val a = accepted("1001")
        click(a, R.id.tvAcceptOrCommit)
        // The submit checks come in order: first the screenshot, then the text.
        assertEquals("请先上传截图", toast())

        // the screenshot comes from the camera this time
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(row(a, 5).findViewById(R.id.bgAddScreenshot))
        click(ShadowDialog.getShownDialogs().last { it is ChooseAvatarDialog }.findViewById(R.id.tvTakePhoto))
        val camera = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The capture writes to the Uri in EXTRA_OUTPUT. The test writes a JPEG under that Uri's
        // last path segment in the image folder, as a camera would, then answers RESULT_OK with no
        // data intent.
        val out = camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(AppUtils.getImageDir(app), out.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // Handling the photo takes several asynchronous steps, so the wait is repeated until the
        // step holds a key.
        repeat(3) { TestHost.settle { a.mViewModel.taskDetailBean.value!!.steps!![4].userImgs != null } }
        val key = a.mViewModel.taskDetailBean.value!!.steps!![4].userImgs!!.single()

        click(a, R.id.tvAcceptOrCommit)
        assertEquals("请先填写信息", toast())
        row(a, 6).findViewById<EditText>(R.id.et).setText("0423")
        click(a, R.id.tvAcceptOrCommit)
        // Confirming in CommitTaskDialog sends the submission, and a CommitSuccessDialog then
        // appears.
        click(dialogOf(a, "CommitTaskDialog").findViewById(R.id.tvConfirm))
        TestHost.settle { a.supportFragmentManager.findFragmentByTag("CommitSuccessDialog") != null }
        val success = dialogOf(a, "CommitSuccessDialog")
        assertEquals("任务已提交，悬赏主将在24小时内完成审核，请耐心等待", success.findViewById<TextView>(R.id.tvContent).text.toString())
        // The page still shows status "0" while the success dialog is open. Closing the dialog
        // triggers the reload to "1" (under review).
        assertEquals("0", a.mViewModel.taskDetailBean.value?.acceptOrderStatus) // reloaded only once it closes
        click(success.findViewById(R.id.ivClose))
        TestHost.settle { a.mViewModel.taskDetailBean.value?.acceptOrderStatus == "1" }
        assertEquals("审核中", text(a, R.id.tvAcceptOrCommit))
        // the reloaded steps are the server's stored submission
        val steps = a.mViewModel.taskDetailBean.value!!.steps!!
        assertEquals(listOf(key), steps[4].userImgs)
        assertEquals("0423", steps[5].value)
        assertEquals(200, fileStatus(key))
    }

    @Test
    fun taskTimeLimitHoldsSubmitUntilTheAppWasAwayLongEnough() {
        // The process lifecycle is driven by hand, starting from resumed, so the test decides when
        // the app is away.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // away stops the process, waits ms of real time, then resumes it. Only the time spent
        // stopped counts toward the limit.
        fun away(ms: Long) {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            Thread.sleep(ms)
            process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
        // With a 1-second limit, accepting puts the task under TaskTimeLimit, and submitting is
        // refused with a toast.
        TaskTimeLimit.abandonSeconds = 1
        val a = accepted("1001")
        assertTrue(TaskTimeLimit.contains("1001"))
        click(a, R.id.tvAcceptOrCommit)
        assertEquals("请认真完成任务再提交", toast())

        // Time away of 0 ms is too short and the task stays held. After 1200 ms away the hold is
        // gone, and the submit goes on to the screenshot check.
        away(0)
        assertTrue(TaskTimeLimit.contains("1001"))
        away(1200)
        assertFalse(TaskTimeLimit.contains("1001"))
        click(a, R.id.tvAcceptOrCommit)
        assertEquals("请先上传截图", toast())
    }
}

/*
 * Tests the ways out of the task detail page: the publisher chat or another task, the publisher's
 * profile, the red packet page, and the feedback screen with its checks and screenshot upload.
 * Each test opens tasks through openTask after freshInstall and waits for the asynchronous loads
 * before reading the screens. The feedback test checks the order of validation messages, then
 * uploads a picked picture and checks that the stub server serves it.
 */
package com.mivatix.detail

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.TestHost
import com.mivatix.box.model.TaskImageBean
import com.mivatix.box.ui.store.detail.RedPackDetailActivity
import com.mivatix.box.ui.store.detail.TaskFeedbackActivity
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

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class TaskDetailLinksTest {

    @Before
    fun setUp() = freshInstall()

    @Test
    fun contactPublisherOrChangeTask() {
        val taken = openTask("1002").get()
        click(taken, R.id.tvContactOrChange)
        var chat: android.content.Intent? = null
        // The chat starts asynchronously. nextStartedActivity removes the intent from the queue,
        // so the wait stores the first non-null one in chat.
        TestHost.settle { shadowOf(app).nextStartedActivity?.also { chat = it } != null }
        assertTrue(chat!!.component!!.className.endsWith("TUIC2CChatActivity"))
        assertEquals("jss_20002", chat!!.getStringExtra("chatId"))
        assertEquals("1002", chat!!.getStringExtra("taskId"))

        // a full task offers another one: the page switches to it
        val full = openTask("1011").get()
        click(full, R.id.tvContactOrChange)
        // The switch happens on the same page: the view model is loaded again with task 1001.
        TestHost.settle { full.mViewModel.taskDetailBean.value?.id == "1001" }
        assertEquals("任务编号：1001", text(full, R.id.tvTaskId))
    }

    @Test
    fun publisherPageAndRedPacket() {
        val a = openTask("1001").get()
        click(a, R.id.ivAvatar)
        // Tapping the avatar opens the publisher's profile, passing the publisher's user id as
        // "userId".
        assertEquals("20001", shadowOf(app).nextStartedActivity.getStringExtra("userId"))

        click(a, R.id.ivRedPacket)
        val red = TestHost.startedActivity<RedPackDetailActivity>()
        // The red packet page loads its data asynchronously. After the wait, layout binds the list
        // so its rows can be counted.
        TestHost.settle { text(red, R.id.tvTaskName).isNotEmpty() }
        layout(red)
        assertEquals("星辰工作室发出的红包", text(red, R.id.tvShopName))
        assertEquals("下载禾学App注册账号", text(red, R.id.tvTaskName))
        // Shows the received and total counts, then the paid-out and total amounts. One receiver
        // row matches the "1/10" count.
        assertEquals("已领取 1/10个，共 0.50/5.00元", text(red, R.id.tvRedPackInfo))
        assertEquals(1, red.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)

        // With a null task id, jump only shows a toast and starts nothing.
        RedPackDetailActivity.jump(a, null)
        assertEquals("任务ID为空", toast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun feedbackChecksThenStoresReasonTextAndScreenshot() {
        val a = openTask("1001").get()
        click(a, R.id.tvFeedback)
        val f = TestHost.startedActivity<TaskFeedbackActivity>()
        // The four feedback reasons come from the server and must be loaded before a row can be
        // tapped.
        TestHost.settle { f.findViewById<RecyclerView>(R.id.rvReason).adapter!!.itemCount == 4 }
        layout(f)
        click(f, R.id.tvCommit)
        assertEquals("请选择您的反馈原因", toast())
        click(f.findViewById<RecyclerView>(R.id.rvReason).findViewHolderForAdapterPosition(0)!!.itemView)
        f.findViewById<EditText>(R.id.etDesc).setText("链接打不开")
        click(f, R.id.tvCommit)
        assertEquals("请填写您的反馈理由15~100字", toast())
        f.findViewById<EditText>(R.id.etDesc).setText("任务链接打不开，无法继续完成任务步骤")
        click(f, R.id.tvCommit)
        assertEquals("请上传您的证据截图", toast())

        val shots = f.findViewById<RecyclerView>(R.id.rvScreenshot)
        layout(f)
        // While no picture is chosen, position 0 is the add tile. After the pick, the count is 2:
        // the picture plus the tile.
        click(shots.findViewHolderForAdapterPosition(0)!!.itemView)
        pickFromAlbum(f, "evidence.png") { shots.adapter!!.itemCount == 2 }
        // data[0] is the picked picture. Its path is the upload key, so the stub server serving it
        // shows the upload landed.
        val key = ((shots.adapter as com.mivatix.box.adapter.TaskImageAdapter).data[0] as TaskImageBean).path
        assertEquals(200, fileStatus(key))
        click(f, R.id.tvCommit)
        // A successful submit finishes the screen after its success toast.
        TestHost.settle { f.isFinishing }
        assertEquals("反馈成功", toast())
        assertTrue(f.isFinishing)
    }
}

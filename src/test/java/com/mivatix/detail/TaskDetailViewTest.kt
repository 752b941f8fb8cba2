/*
 * Tests what the task detail page renders from the seeded tasks and how it reacts. It covers the
 * header fields and copy button, the step list's view types, the first-open guide and rules
 * dialog, the bottom menu for each order state, the submit countdown, and the restore of typed
 * text and screenshot on a later visit. freshInstall clears preferences before each test, which is
 * why the guide shows on the first open. Row positions are offset by one from step indices because
 * row 0 is the header.
 */
package com.mivatix.detail

import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.TestHost
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.sdk.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class TaskDetailViewTest {

    @Before
    fun setUp() = freshInstall()

    @Test
    fun detailShowsTaskStepsGuideAndOrderRules() {
        val a = openTask("1001").get()
        assertEquals("下载禾学App注册账号", text(a, R.id.tvTitle))
        assertEquals("3.50", text(a, R.id.tvMoney))
        assertEquals("任务编号：1001", text(a, R.id.tvTaskId))
        assertEquals("支持设备：安卓", text(a, R.id.tvSupportDevice))
        assertEquals("每人限领1单", text(a, R.id.tvRepeat))
        assertEquals("1、仅限新用户注册\n2、截图需清晰完整", text(a, R.id.tvTips))
        // The copy button puts the task id on the clipboard and shows a toast.
        click(a, R.id.bgCopy)
        assertEquals("复制成功", toast())
        assertEquals("1001", a.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        // six steps by type, then the child task's card
        val rv = a.findViewById<RecyclerView>(R.id.rv)
        // Row 0 is the header, so types are read from 1: the six step types in order, then 100 for
        // the child task's card.
        assertEquals(listOf(1, 2, 3, 4, 5, 6, 100), (1 until rv.adapter!!.itemCount).map { rv.adapter!!.getItemViewType(it) })
        assertEquals("立即接单", text(a, R.id.tvAcceptOrCommit))
        assertEquals("换一个", text(a, R.id.tvContactOrChange))

        // first open: the guide overlay; tapping it opens the order rules dialog
        val content = a.findViewById<ViewGroup>(android.R.id.content)
        // On the first open, the guide overlay is added as a second child of the content view.
        assertEquals(2, content.childCount)
        click(content.getChildAt(1))
        val rules = dialogOf(a, "OrderDescriptionDialog")
        click(rules.findViewById(R.id.tvRule))
        // The rules link opens a web page whose address is passed in the "url" extra.
        assertTrue(shadowOf(app).nextStartedActivity.getStringExtra("url")!!.endsWith("h5/accept-order-rule.html"))
        click(rules.findViewById(R.id.ivNoRemind))
        click(rules.findViewById(R.id.tvStart))

        // later opens: no guide, and no rules dialog once "no remind" was chosen
        val b = openTask("1002").get()
        // Task 1002 opens in a new activity, yet it shows neither the guide nor the rules dialog.
        // Both choices are therefore kept beyond the first page.
        assertEquals(1, b.findViewById<ViewGroup>(android.R.id.content).childCount)
        assertNull(b.supportFragmentManager.findFragmentByTag("OrderDescriptionDialog"))
    }

    @Test
    fun bottomMenuFollowsOrderState() {
        // task -> main button, contact/change button, the state's extra line
        val cases = mapOf(
            "1002" to Triple("提交任务", "联系悬赏主", R.id.tvAbandonTask),
            "1003" to Triple("审核中", "联系悬赏主", R.id.tvCheckEndTime),
            "1004" to Triple("已完成", "联系悬赏主", R.id.tvPassTips),
            "1005" to Triple("重新提交", "联系悬赏主", R.id.tvAppeal),
            "1006" to Triple("重新提交", "联系悬赏主", R.id.tvOnAppeal),
            "1007" to Triple("重新接单", "换一个", R.id.tvAbandonReason),
            "1008" to Triple("重新接单", "换一个", R.id.tvAbandonReason),
            "1009" to Triple("任务已下架", "换一个", null),
            "1010" to Triple("重新提交", "联系悬赏主", R.id.tvAbandonRejectTask),
            "1012" to Triple("已参与过同类任务", "换一个", null),
            "1013" to Triple("请先完成上级任务", "换一个", null),
        )
        // Each assertion carries the task id as its message, so a failure names the case.
        for ((id, want) in cases) {
            val a = openTask(id).get()
            assertEquals(id, want.first, text(a, R.id.tvAcceptOrCommit))
            assertEquals(id, want.second, text(a, R.id.tvContactOrChange))
            want.third?.let { assertEquals(id, View.VISIBLE, a.findViewById<View>(it).visibility) }
            // Only the actionable labels (submit, resubmit, accept again) mark the main button as
            // selected.
            assertEquals(id, want.first in listOf("提交任务", "重新提交", "重新接单"), a.findViewById<View>(R.id.tvAcceptOrCommit).isSelected)
        }
        // an appeal the platform rejected (40) can't be appealed again
        assertEquals(View.GONE, openTask("1010").get().findViewById<View>(R.id.tvAppeal).visibility)
        // The abandon reason comes from the seeded order and is shown after a fixed prefix.
        assertEquals("主动放弃，原因：步骤太多，不想做了", text(openTask("1007").get(), R.id.tvAbandonReason))
        // opened from an appeal's task card: no menu at all
        assertEquals(View.GONE, openTask("1002", hideBottomMenu = "1").get().findViewById<View>(R.id.bgMenu).visibility)
    }

    @Test
    fun submitCountdownShowsTimeAndReloadsAtZero() {
        val a = openTask("1002").get()
        // The seeded order has less than an hour left, shown as 00:mm:ss with the minutes in the
        // 40s or 50s.
        assertTrue(text(a, R.id.tvLeftTime).matches(Regex("00:[45]\\d:\\d\\d")))
        val before = a.mViewModel.taskDetailBean.value
        // Advancing the looper by an hour lets the countdown reach zero. The reload yields a new
        // bean, so the wait and the assertion compare by identity.
        shadowOf(a.mainLooper).idleFor(Duration.ofHours(1))
        TestHost.settle { a.mViewModel.taskDetailBean.value !== before }
        assertNotSame(before, a.mViewModel.taskDetailBean.value)
    }

    @Test
    fun typedTextAndScreenshotAreRestoredOnTheNextVisit() {
        // The controller is kept so the activity can be destroyed before the second visit.
        val c = openTask("1001")
        click(c.get(), R.id.tvAcceptOrCommit)
        TestHost.settle { c.get().mViewModel.taskDetailBean.value?.acceptStatus == "1" }
        // Row 6 is the text step (steps[5]) and row 5 is the screenshot step (steps[4]), because
        // of the header row.
        row(c.get(), 6).findViewById<EditText>(R.id.et).setText("5678")
        click(row(c.get(), 5).findViewById(R.id.bgAddScreenshot))
        pickFromAlbum(c.get(), "restore.png") { c.get().mViewModel.taskDetailBean.value!!.steps!![4].userImgs != null }
        val key = c.get().mViewModel.taskDetailBean.value!!.steps!![4].userImgs!![0]
        // Destroying the first page means the second visit restores its values from stored data,
        // not from a live instance.
        c.pause().stop().destroy()

        val b = openTask("1001").get()
        val steps = b.mViewModel.taskDetailBean.value!!.steps!!
        // The new page has the same screenshot key and text, both in the model and in the text
        // field.
        assertEquals(listOf(key), steps[4].userImgs)
        assertEquals("5678", steps[5].value)
        assertEquals("5678", row(b, 6).findViewById<EditText>(R.id.et).text.toString())
    }
}

/*
 * Drives MyTaskActivity, whose MyTaskFragment shows six order tabs keyed by
 * MyTaskFragment.codeList, against the seeded server. Before each test the clock moves on one
 * second and the server is reset. show() then opens the screen and settles until the user header
 * and the single waiting order are there. The helpers lay the window out at 1080x1920 before
 * reading rows, because view holders exist only for laid out positions, and they find each tab's
 * page by its "code" argument. The tests cover row actions by order state, the countdown,
 * abandoning, paging, appeals and rating, checked on screen and through started intents, toasts
 * and direct calls to the main service.
 */
package com.mivatix.orders

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.TestHost
import com.mivatix.box.model.AppealOrderBean
import com.mivatix.box.model.OrderBean
import com.mivatix.box.ui.me.MyTaskActivity
import com.mivatix.box.ui.me.MyTaskFragment
import com.mivatix.box.ui.me.MyTaskFragmentVM
import com.mivatix.box.request.CommentRequest
import com.mivatix.box.ui.store.detail.TaskCommentActivity
import com.mivatix.lib.base.utils.RetrofitUtils
import com.mivatix.sdk.app.R
import com.xschad.library.adapter.base.BaseQuickAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class MyTaskOrdersTest {
    private lateinit var screen: MyTaskActivity
    /**
     * Kept so a test can pause and stop the list screen while another screen is in front, then
     * restart and resume it.
     */
    private lateinit var controller: ActivityController<MyTaskActivity>
    private lateinit var myTask: MyTaskFragment

    @Before
    fun open() {
        // the screens' repeat-click guard counts from boot, which a user's first tap is long past
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        TestHost.resetServer()
        // Runs after the clock and the server reset, so the first load sees the fresh seed.
        show()
    }

    private fun show() {
        MyTaskActivity.jump(TestHost.hostActivity())
        // Reads back the intent that jump recorded and builds the activity through a controller,
        // so the test drives its lifecycle.
        controller = Robolectric.buildActivity(MyTaskActivity::class.java, started()).setup()
        screen = controller.get()
        myTask = screen.supportFragmentManager.findFragmentById(R.id.container) as MyTaskFragment
        // The settle condition requires the header's user id and exactly one waiting order (5002).
        TestHost.settle { text(myTask.requireView(), R.id.tvPublishUserName) == "ID:10001" && rows("to_submit").size == 1 }
    }

    /**
     * Measures the decor view at exactly 1080x1920 and lays it out; without this,
     * findViewHolderForAdapterPosition finds no holders.
     */
    private fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Toasts here carry a custom view, so the text is read from its R.id.tv; the result is null
     * when no such toast exists.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv)?.text?.toString()
    /**
     * Throws if no child page has that code yet.
     */
    private fun page(code: String): Fragment = myTask.childFragmentManager.fragments.first { it.arguments?.getString("code") == code }
    private fun list(code: String) = page(code).view?.findViewById<RecyclerView>(R.id.rv)
    /**
     * Rows are OrderBean or AppealOrderBean; nulls are dropped, and a list that is not ready yet
     * gives an empty list.
     */
    private fun rows(code: String): List<Any> = (list(code)?.adapter as? BaseQuickAdapter<*, *>)?.data?.filterNotNull() ?: emptyList()
    private fun titles(code: String) = rows(code).map { if (it is OrderBean) it.title else (it as AppealOrderBean).title }
    private fun at(code: String, i: Int) = list(code)!!.findViewHolderForAdapterPosition(i)!!.itemView
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Lays out before tapping chip i so its holder exists, and again after loading so the new
     * page's rows have holders; the tab used must have rows, or the settle condition never holds.
     */
    private fun tab(i: Int) {
        layout(screen)
        myTask.requireView().findViewById<RecyclerView>(R.id.rvTab).findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        TestHost.settle { rows(MyTaskFragment.codeList[i]).isNotEmpty() }
        layout(screen)
    }

    /** The row view of the order with [orderId] in the list of [code]. */
    private fun row(code: String, orderId: String): View {
        layout(screen)
        return at(code, rows(code).indexOfFirst { (it as OrderBean).id == orderId })
    }

    /**
     * Reads the red dot on tab chip number tab.
     */
    private fun dot(tab: Int): Boolean {
        layout(screen)
        val tabs = myTask.requireView().findViewById<RecyclerView>(R.id.rvTab)
        return shown(tabs.findViewHolderForAdapterPosition(tab)!!.itemView, R.id.tvRedDot)
    }

    private fun shown(v: View, id: Int) = v.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun tabsListOrdersByCodeWithCountsAndDots() {
        val head = myTask.requireView()
        // The expected dot per tab, in codeList order.
        val dots = listOf(true, false, true, true, true, false)
        // The dot counts come by their own request, after the list's.
        TestHost.settle { shown(head, R.id.tvRedDot) && (0..5).map { dot(it) } == dots }
        assertEquals("信誉分100", text(head, R.id.tvCreditScore))
        assertTrue(shown(head, R.id.tvRedDot))
        head.findViewById<View>(R.id.tvMessage).performClick()
        assertTrue(started().component!!.className.endsWith("ConversationActivity"))
        assertEquals(dots, (0..5).map { dot(it) })
        val want = listOf(
            listOf("关注店铺（极速审核）"), listOf("关注抖音账号"), listOf("注册禾学并完成首课", "点赞短视频"),
            listOf("商品好评返现", "收藏店铺并加购"), listOf("视频点赞评论", "收藏店铺并加购"),
            listOf("填写问卷调查", "体验小游戏10分钟", "已下架的关注任务")
        )
        for (i in 0..5) {
            tab(i)
            // ViewModelProvider(myTask) returns the fragment's own view model, whose curFgCodeLD
            // follows the tapped tab.
            assertEquals(MyTaskFragment.codeList[i], ViewModelProvider(myTask)[MyTaskFragmentVM::class.java].curFgCodeLD.value)
            // The code is the assertion message, so a failure names the tab.
            assertEquals(MyTaskFragment.codeList[i], want[i], titles(MyTaskFragment.codeList[i]))
        }
    }

    @Test
    fun orderRowShowsTheActionsOfItsState() {
        val waiting = row("to_submit", "5002")
        // A waiting order offers abandon and commit but no comment, and its time text starts with
        // a zero hour count.
        assertTrue(shown(waiting, R.id.tvAbandon) && shown(waiting, R.id.tvCommit) && !shown(waiting, R.id.tvComment))
        assertTrue(text(waiting, R.id.tvTime).startsWith("剩余时间：00:"))
        tab(1)
        val review = row("to_review", "5003")
        assertTrue(!shown(review, R.id.tvAbandon) && !shown(review, R.id.tvComment) && !shown(review, R.id.tvViewReason))
        assertTrue(text(review, R.id.tvTime).startsWith("悬赏主将在"))
        tab(2)
        // 5004 is finished and not yet rated, so it shows comment, while 5014 does not.
        assertTrue(shown(row("finished", "5004"), R.id.tvComment))
        assertTrue(!shown(row("finished", "5014"), R.id.tvComment))
        tab(3)
        val rejected = row("reject", "5005")
        assertTrue(shown(rejected, R.id.tvViewReason) && !shown(rejected, R.id.tvAbandon))
        // Tapping a rejected row opens the detail of its task, 1005.
        rejected.performClick()
        assertEquals("1005", started().getStringExtra("id"))
    }

    @Test
    fun aWaitingOrderCountsDownWithItsDayAndGoesOnAfterReattaching() {
        // Task 1002 given 36 hours: order 5002, taken 10 minutes ago, has 1 day 11:50 left.
        TestHost.serveSeed { seed ->
            seed.getAsJsonArray("tasks").first { it.asJsonObject["id"].asString == "1002" }.asJsonObject.addProperty("submitMinutes", 36 * 60)
        }
        // Opens the screen again so it reads the changed seed.
        show()
        val time = row("to_submit", "5002").findViewById<TextView>(R.id.tvTime)
        assertTrue(time.text.toString(), time.text.startsWith("剩余时间：1天11:"))
        // Taken off the window and put back, as a recycled row is, it goes on counting.
        val parent = time.parent as ViewGroup
        // Removing the view and adding it back at the same index detaches and reattaches it, as
        // recycling a row does.
        val at = parent.indexOfChild(time)
        parent.removeView(time)
        parent.addView(time, at)
        val shown = time.text.toString()
        // Advances the clock by 2 seconds, so a changed text proves the countdown kept running
        // after reattaching.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(shown, time.text.toString())
    }

    @Test
    fun abandoningFromTheListMovesTheOrderToCancelled() {
        row("to_submit", "5002").findViewById<View>(R.id.tvAbandon).performClick()
        TestHost.settle()
        val dialog = page("to_submit").childFragmentManager.findFragmentByTag("AbandonTaskDialog")!!.requireView()
        dialog.findViewById<EditText>(R.id.etReason).setText("没时间做了")
        dialog.findViewById<View>(R.id.tvAbandon).performClick()
        TestHost.settle { rows("to_submit").isEmpty() && !dot(0) }
        assertTrue(rows("to_submit").isEmpty() && !dot(0))
        layout(screen)
        assertEquals("去做任务", text(list("to_submit")!!, R.id.tvToDoTask))
        tab(5)
        // The abandoned 5002 now heads the cancelled list, above the seeded 5007, 5008 and 5009.
        assertEquals(listOf("5002", "5007", "5008", "5009"), rows("cancel").map { (it as OrderBean).id })
        val top = at("cancel", 0)
        assertEquals("主动放弃", text(top, R.id.tvStatus))
        assertEquals("没时间做了", text(top, R.id.tvReason))
        tab(0)
        list("to_submit")!!.findViewById<View>(R.id.tvToDoTask).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun cancelledListTellsHowEachOrderEnded() {
        tab(5)
        // Row 0 is an order the user abandoned, and rows 1 and 2 are timeouts, whose reason text
        // row 1 shows.
        assertEquals(listOf("主动放弃", "超时取消", "超时取消"), (0..2).map { text(at("cancel", it), R.id.tvStatus) })
        assertEquals("超时未提交，订单已自动取消", text(at("cancel", 1), R.id.tvReason))
        at("cancel", 0).performClick()
        // Row 0 is order 5007, so its tap opens task 1007.
        assertEquals("1007", started().getStringExtra("id"))
    }

    @Test
    fun cancelledListLoadsItsNextPageAtTheEnd() {
        runBlocking {
            val service = RetrofitUtils.getMainService()
            // Each reply to order("1001") carries in data the id that abandonOrder then cancels,
            // so 8 new cancelled orders join the 3 seeded ones, making 11.
            repeat(8) { service.abandonOrder(service.order("1001").data.toString(), "换一个") }
        }
        tab(5)
        // 11 cancelled orders fill a first page of 10 and leave 1 for the next page.
        assertEquals(10, rows("cancel").size)
        // Position 9 is the last row of page 1, and the layout lets the scroll take effect.
        list("cancel")!!.scrollToPosition(9)
        layout(screen)
        TestHost.settle { rows("cancel").size > 10 }
        // The 8 new orders come first, so page 1 ends with 5007 and 5008, and page 2 adds 5009.
        assertEquals(listOf("5007", "5008", "5009"), rows("cancel").takeLast(3).map { (it as OrderBean).id })
    }

    @Test
    fun appealListOpensTheChatOfARow() {
        tab(4)
        assertEquals(listOf("7001", "7002"), rows("appeal").map { (it as AppealOrderBean).id })
        // The first appeal is still being handled, and the second is done.
        assertEquals(listOf("处理中…", "处理完成"), (0..1).map { text(at("appeal", it), R.id.tvStatus) })
        assertEquals("评论里没有提到物流，请补充", text(at("appeal", 0), R.id.tvDesc))
        at("appeal", 0).performClick()
        val chat = started()
        assertTrue(chat.component!!.className.endsWith("AppealOrderChatActivity"))
        assertEquals("7001", chat.getStringExtra("appealId"))
        // The chat is opened by appeal id alone, with no task id.
        assertEquals(null, chat.getStringExtra("taskId"))
    }

    @Test
    fun ratingAFinishedOrderStoresItAndHidesComment() {
        tab(2)
        row("finished", "5004").findViewById<View>(R.id.tvComment).performClick()
        controller.pause().stop()
        val rate = TestHost.startedActivity<TaskCommentActivity>()
        val tags = rate.findViewById<TagFlowLayout>(R.id.tagLayout)
        TestHost.settle { tags.childCount > 0 }
        assertEquals("任务编号：1004", text(rate.window.decorView, R.id.tvTaskId))
        val publish = rate.findViewById<View>(R.id.tvPublish)
        publish.performClick()
        // Publishing with no rating only shows a toast.
        assertEquals("请选择任务评分", toast())
        layout(rate)
        val stars = rate.findViewById<View>(R.id.ratingBar)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and up at the right end of the bar, at mid height, set a rating.
            stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, stars.width - 1f, stars.height / 2f, 0))
        }
        publish.performClick()
        // With a rating but no tags, publishing still only shows a toast.
        assertEquals("请选择评价词", toast())
        // Chooses tags 0 and 2, then publishes, which finishes the rating screen.
        tags.getChildAt(0).performClick()
        tags.getChildAt(2).performClick()
        publish.performClick()
        TestHost.settle { rate.isFinishing }
        assertTrue(rate.isFinishing)
        assertEquals("评价成功", toast())
        // A second comment for 5004, sent straight to the service, is refused with a message
        // saying the order is already rated.
        val again = runBlocking { RetrofitUtils.getMainService().addComment(CommentRequest("5004", "1004", 5, listOf("审核快"))) }
        assertEquals("该订单已评价", again.msg)
        controller.restart().resume()
        // Waits until every finished order is rated and the dot on tab 2 is gone.
        TestHost.settle { rows("finished").all { (it as OrderBean).hasEvaluation } && !dot(2) }
        assertTrue(!shown(row("finished", "5004"), R.id.tvComment) && !dot(2))
    }
}

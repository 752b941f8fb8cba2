/*
 * Drives the user page under Robolectric against TestHost's served seed. One test reaches the page
 * from a task's publisher avatar and checks the header stats, the task list and a row tap. The
 * other grows the seed so the list needs a second page, loads it by scrolling, then checks that an
 * empty user ID is turned away.
 */
package com.mivatix.viewers

import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.mivatix.TestHost
import com.mivatix.box.model.TaskItemBean
import com.mivatix.box.ui.me.UserPageActivity
import com.mivatix.detail.click
import com.mivatix.detail.openTask
import com.mivatix.sdk.app.R
import com.xschad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class UserPageTest {

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Reads IDs from the BaseQuickAdapter's data rather than drawn rows, so it counts every loaded
     * item, even off screen; the cast expects each item to be a TaskItemBean.
     */
    private fun rows(page: UserPageActivity) =
        (page.findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>).data.map { (it as TaskItemBean).id }

    @Test
    fun publisherAvatarOpensTheirPageWithStatsAndTasks() {
        // Starts from the default seed so that data served by earlier tests cannot change the
        // expected values.
        TestHost.resetServer()
        // Taps the publisher avatar on task 1001's detail; startedActivity then picks up the user
        // page that this tap opens.
        click(openTask("1001").get(), R.id.ivAvatar)
        val page = TestHost.startedActivity<UserPageActivity>()
        val v = page.window.decorView
        // Stats and tasks come by two requests: wait for both.
        TestHost.settle { rows(page).isNotEmpty() && text(v, R.id.tvPublishUserName).isNotEmpty() }
        assertEquals("ID:20001", text(v, R.id.tvToolbarTitle))
        assertEquals(listOf("星辰工作室", "信誉分：98", "7", "171", "2", "500"),
            listOf(R.id.tvPublishUserName, R.id.tvCreditScore, R.id.tvPublishTask, R.id.tvDeal, R.id.tvComplaint, R.id.tvDeposit).map { text(v, it) })
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.ivCreditLevel).visibility)
        // Seven tasks, under the page size of ten, so the first request alone fills the list.
        assertEquals(listOf("1001", "1004", "1006", "1007", "1011", "1012", "1013"), rows(page))
        // A row opens that task's detail.
        page.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Position 1 holds task 1004, so the started detail must carry id 1004.
        assertEquals("1004", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("id"))
    }

    @Test
    fun tasksArePagedByTenAndEmptyIdIsRefused() {
        // The seed gives 20001 seven online tasks: five more copies make a second page.
        TestHost.serveSeed { seed ->
            val tasks = seed.getAsJsonArray("tasks")
            val first = tasks[0].asJsonObject
            // Copies of the first task with IDs 1101 to 1105 make twelve tasks: ten on the first
            // page and two on the second.
            for (i in 1..5) tasks.add(first.deepCopy().apply { addProperty("id", "110$i"); remove("redPack") } as JsonObject)
        }
        try {
            UserPageActivity.jump(TestHost.hostActivity(), "20001")
            val page = TestHost.startedActivity<UserPageActivity>()
            TestHost.settle { rows(page).size == 10 }
            assertEquals(10, rows(page).size)
            val rv = page.findViewById<RecyclerView>(R.id.rv)
            // Scrolls far past the tenth row so that the list sits at its end when the scroll is
            // dispatched.
            rv.scrollBy(0, 100000)
            // Robolectric draws no frames, so the scroll reaches the tree observer as a frame would pass it.
            ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(rv.viewTreeObserver)
            TestHost.settle { rows(page).size == 12 }
            assertEquals((1101..1105).map { "$it" }, rows(page).takeLast(5))
        } finally {
            // Runs even when an assertion fails, so later tests get the default seed back.
            TestHost.resetServer()
        }

        // Needs no server data: jump starts nothing for an empty ID and only shows the invalid-ID
        // toast.
        UserPageActivity.jump(TestHost.hostActivity(), "")
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("用户ID:无效", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv)?.text?.toString())
    }
}

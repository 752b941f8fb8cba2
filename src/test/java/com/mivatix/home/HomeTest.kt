/*
 * Drives the home screen under Robolectric against the test server that TestHost resets before and
 * after each test. open() starts HomeActivity and takes its HomeFragment, and the helpers reach
 * each tab's list through the fragment's TaskListFragment children, keyed by their "tabId"
 * argument. The tests check banners, tabs, the recommended list, paging on scroll, pull to
 * refresh, the quick review tab and the fragment's top padding. Taps are checked through the next
 * activity that the application shadow records as started. Each read removes that entry, so a read
 * after a tap that started nothing returns null.
 */
package com.mivatix.home

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.mivatix.TestHost
import com.mivatix.box.ui.hall.SearchTaskActivity
import com.mivatix.box.ui.home.HomeActivity
import com.mivatix.box.ui.home.HomeFragment
import com.mivatix.box.ui.home.TaskAdapter
import com.mivatix.box.ui.home.TaskListFragment
import com.mivatix.box.utils.TaskTimeLimit
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.lib.base.helper.UserUtils
import com.mivatix.lib.base.utils.ScreenUtils
import com.mivatix.sdk.app.R
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class HomeTest {
    /**
     * Set only by open(), so any test that reads it must call open() first.
     */
    private lateinit var home: HomeFragment

    /**
     * Resetting on both sides keeps seed changes a test makes with serveSeed from reaching the
     * next test.
     */
    @Before
    @After
    fun seed() = TestHost.resetServer()

    /**
     * The settle condition requires rows in tab "-2", so every test starts with the first page of
     * the recommended tab loaded.
     */
    private fun open() {
        MivaTixUtil.startHomeActivity(TestHost.hostActivity())
        home = TestHost.startedActivity<HomeActivity>().supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        TestHost.settle { ids("-2").isNotEmpty() }
    }

    /**
     * Returns null while the tab's fragment or view does not exist yet, so settle conditions can
     * poll it before the tab is created.
     */
    private fun list(tab: String) = home.childFragmentManager.fragments.filterIsInstance<TaskListFragment>()
        .firstOrNull { it.arguments?.getString("tabId") == tab }?.view?.findViewById<RecyclerView>(R.id.rv)
    /**
     * Falls back to an empty list when the list or its TaskAdapter is missing, so polling never
     * throws.
     */
    private fun ids(tab: String) = (list(tab)?.adapter as? TaskAdapter)?.data?.map { it.id } ?: emptyList()
    /**
     * Throws unless position i is laid out, because only laid out positions have view holders.
     */
    private fun row(tab: String, i: Int) = list(tab)!!.findViewHolderForAdapterPosition(i)!!.itemView
    /**
     * Each read pops one recorded intent, and yields null when none is left.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun homeShowsServerBannersTabsAndTasks() {
        // Clearing the user and the abandon limit makes the settle condition below pass only after
        // home has fetched both from the server.
        UserUtils.saveUserBean(null)
        TaskTimeLimit.abandonSeconds = 0
        open()
        val v = home.requireView()
        val banner = v.findViewById<Banner<*, *>>(R.id.banner)
        // Waits on banners, user, limit and message dot together, so the asserts below cannot run
        // before whichever of them arrives last.
        TestHost.settle { banner.realCount > 0 && UserUtils.getUserBean() != null && TaskTimeLimit.abandonSeconds != 0 && v.findViewById<View>(R.id.dotMessagesHome).visibility == View.VISIBLE }
        assertEquals(listOf("推荐任务", "最新发布", "价格最高", "简单任务", "极速审核"), home.homeTabAdapter.data.map { it.name })
        // The seeded recommended order, which matches the recommended list in SearchTaskTest.
        assertEquals(listOf("1001", "1012", "1002", "1011", "1007", "1003", "1005"), ids("-2"))
        assertEquals(10001L, UserUtils.getUserBean()?.userId)
        assertEquals(10, TaskTimeLimit.abandonSeconds)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.dotMessagesHome).visibility)

        // The looping banner's first page shows the server's first banner, and a tap opens its link.
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(2, banner.realCount)
        // In the looping banner, adapter position 1 holds the first real banner, so this page is
        // the server's first banner.
        banner.setCurrentItem(1, false)
        // Idles the main looper so ViewPager2 lays out the page before its holder is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Child 0 of the banner's ViewPager2 is its inner RecyclerView, which holds the page views
        // by adapter position.
        val shown = (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the repeat guard counts from boot
        com.mivatix.box.utils.DontRepeateClickUtil.lastClickTime = 0L // and may hold an earlier test's tap
        // The first tap opens a web page, and only the url path is compared, so the host part of
        // the link does not matter.
        shown.performClick()
        assertEquals("/h5/accept-order-rule.html", android.net.Uri.parse(started().getStringExtra("url")).path)
        // This tap comes right after the first, so the repeat-click guard swallows it and no
        // activity is recorded.
        shown.performClick()
        assertNull(started())

        // The search bar and the my-task icon each open their own screen, and the test tells them
        // apart by component class.
        v.findViewById<View>(R.id.clSearch).performClick()
        assertEquals("com.mivatix.box.ui.hall.SearchTaskActivity", started().component!!.className)
        v.findViewById<View>(R.id.ivMyTask).performClick()
        assertEquals("com.mivatix.box.ui.me.MyTaskActivity", started().component!!.className)
    }

    /**
     * The fifth tab chip (position 4) opens the list whose tabId is "-1".
     */
    @Test
    fun quickReviewTabShowsTipAndRowTapOpensDetailGreyed() {
        open()
        home.requireView().findViewById<RecyclerView>(R.id.rvTab).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // The tip comes by its own request, beside the tasks'.
        val tip = { list("-1")?.findViewById<TextView>(R.id.tvFastReviewTip)?.text?.toString() }
        // Both conditions are needed because the tip arrives by a separate request and may land
        // after the rows.
        TestHost.settle { ids("-1").isNotEmpty() && !tip().isNullOrEmpty() }
        assertEquals(listOf("1002", "1003", "1014"), ids("-1"))
        assertEquals("极速审核任务由悬赏主在1小时内完成审核，超时平台将自动介入", tip())

        // Row 0 is the tip header; the tapped row turns grey, the next one keeps its colour.
        row("-1", 2).performClick()
        val detail = started()
        assertEquals("com.mivatix.box.ui.store.detail.TaskDetailActivity", detail.component!!.className)
        assertEquals("1003", detail.getStringExtra("id"))
        // Lets the colour change after the tap take effect before the rows are read.
        TestHost.settle()
        // Only the tapped row (1003) turns grey, while row 1 (task 1002) keeps the dark title
        // colour.
        assertEquals(Color.parseColor("#FF8F8F8F"), row("-1", 2).findViewById<TextView>(R.id.tvTitle).currentTextColor)
        assertEquals(Color.parseColor("#ff191a38"), row("-1", 1).findViewById<TextView>(R.id.tvTitle).currentTextColor)
    }

    /** Adds [n] recommended copies of task 1012 (title "禾学App老用户回访"), ids 8001.., published after all seeded tasks. */
    private fun JsonObject.moreTasks(n: Int) = getAsJsonArray("tasks").run {
        // deepCopy gives each added task its own object, so setting its id and publishAt leaves
        // the model and the other copies unchanged.
        val model = first { it.asJsonObject["id"].asString == "1012" }.asJsonObject
        // For i = 1 the copy gets id 8001 and publishAt -3001, and for i = 25 it gets 8025 and
        // -3025.
        for (i in 1..n) add(model.deepCopy().apply { addProperty("id", "${8000 + i}"); addProperty("publishAt", -3000 - i) })
    }

    @Test
    fun listAndSearchLoadTheNextPageOnScrollUntilAShortPage() {
        // 7 seeded recommended tasks plus 25 copies make 32.
        TestHost.serveSeed { it.moreTasks(25) } // 32 recommended: page 1 has 20, page 2 has 12
        open()
        assertEquals(20, ids("-2").size)
        // Position 19 is the last row of page 1, and reaching it asks for the next page.
        list("-2")!!.scrollToPosition(19)
        TestHost.settle { ids("-2").size > 20 }
        // Page 1 holds the 7 seeded tasks and 8001..8013, which is 20 rows, so page 2 holds
        // 8014..8025, which is 12.
        assertEquals((8014..8025).map { "$it" }, ids("-2").drop(20))
        // The short page ended paging: the end of the list asks for nothing more.
        list("-2")!!.scrollToPosition(31)
        // Settles with no condition, then checks that the count stayed at 32, since a page of 12
        // is shorter than 20.
        TestHost.settle()
        assertEquals(32, ids("-2").size)

        // Search pages the same way: 29 tasks name 禾学.
        SearchTaskActivity.jump(TestHost.hostActivity())
        val s = TestHost.startedActivity<SearchTaskActivity>()
        val rv = s.findViewById<RecyclerView>(R.id.rvTask)
        s.findViewById<EditText>(R.id.etSearch).setText("禾学")
        s.findViewById<View>(R.id.tvSearch).performClick()
        // Waits for exactly the first full page of 20 before scrolling.
        TestHost.settle { (rv.adapter as TaskAdapter).data.size == 20 }
        rv.scrollToPosition(19)
        TestHost.settle { (rv.adapter as TaskAdapter).data.size > 20 }
        assertEquals(29, (rv.adapter as TaskAdapter).data.size)
    }

    @Test
    fun pullToRefreshReloadsBannersAndTheShownTab() {
        open()
        // The seed is changed after open(), so only a reload can show one more task and one banner
        // fewer.
        TestHost.serveSeed { d -> d.moreTasks(1); d.getAsJsonArray("banners").remove(1) }
        // What a finished pull calls (the spinner's animation, which would call it, does not run here).
        val pull = home.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val banner = home.requireView().findViewById<Banner<*, *>>(R.id.banner)
        // 7 seeded tasks plus 1 copy gives 8 rows, and 2 banners minus 1 gives 1.
        TestHost.settle { ids("-2").size == 8 && banner.realCount == 1 }
        // The new copy 8001 is ordered after all seeded tasks.
        assertEquals("8001", ids("-2").last())
        assertEquals(1, banner.realCount)
    }

    @Test
    fun homeFragmentPadsByTheHostHeightOrTheStatusBar() {
        // Builds a fresh bare FragmentActivity for each call, and commitNow makes the fragment's
        // view exist before paddingTop is read.
        fun top(statusHeight: Int): Int {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, MivaTixUtil.getHomeFragment(statusHeight)).commitNow()
            return host.findViewById<View>(R.id.clHome).paddingTop
        }
        val base = top(0)
        // Subtracting base isolates the added padding: 30 adds exactly 30, and -1 adds the status
        // bar height.
        assertEquals(base + 30, top(30))
        assertEquals(base + ScreenUtils.getStatusBarHeight(), top(-1))
        // A status bar height above 0 makes the -1 case differ from the 0 case.
        assertTrue(ScreenUtils.getStatusBarHeight() > 0)
    }
}

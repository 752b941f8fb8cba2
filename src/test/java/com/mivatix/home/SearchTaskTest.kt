/*
 * Tests SearchTaskActivity against the seeded server. The tests cover keyword and task-number
 * search by button or keyboard, the recommended list shown when nothing is found, paging with a
 * failed page retried, state kept across recreate, and the keyword history in
 * SaveSearchTaskKeywordUtil. Each test starts from a reset server and an empty history. Screens
 * are opened through SearchTaskActivity.jump and are read back as the ids in each list's
 * TaskAdapter.
 */
package com.mivatix.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.TestHost
import com.mivatix.box.ui.hall.SearchTaskActivity
import com.mivatix.box.ui.home.TaskAdapter
import com.mivatix.box.utils.SaveSearchTaskKeywordUtil
import com.mivatix.sdk.app.R
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class SearchTaskTest {
    /**
     * The seeded recommended order, the same as the first page of HomeTest's recommended tab.
     */
    private val recommended = listOf("1001", "1012", "1002", "1011", "1007", "1003", "1005")

    @Before
    fun seed() {
        TestHost.resetServer()
        SaveSearchTaskKeywordUtil.clear() // SPUtils keeps one preferences instance for the whole test JVM
    }

    /**
     * Waits for the recommended list to load even though it stays hidden until a search finds
     * nothing.
     */
    private fun open(): SearchTaskActivity {
        SearchTaskActivity.jump(TestHost.hostActivity())
        return TestHost.startedActivity<SearchTaskActivity>().also { s -> TestHost.settle { ids(s, R.id.rvRecommendTask).isNotEmpty() } }
    }

    private fun ids(s: SearchTaskActivity, list: Int) =
        (s.findViewById<RecyclerView>(list).adapter as TaskAdapter).data.map { it.id }
    private fun shown(s: SearchTaskActivity, id: Int) = s.findViewById<View>(id).visibility == View.VISIBLE
    private fun history(s: SearchTaskActivity) = s.findViewById<TagFlowLayout>(R.id.tflHistory)
    /**
     * Reads the tag TextViews in display order, so the newest keyword comes first.
     */
    private fun tags(s: SearchTaskActivity) = history(s).run { (0 until childCount).map { (getChildAt(it) as TextView).text.toString() } }

    /** Types [keyword] and searches, by the button or by the keyboard's search action; returns the ids found. */
    private fun search(s: SearchTaskActivity, keyword: String, byKeyboard: Boolean = false): List<String?> {
        // The settle below waits for the result ids to differ from this snapshot, so every search
        // in these tests has to change the list.
        val before = ids(s, R.id.rvTask)
        s.findViewById<EditText>(R.id.etSearch).apply {
            setText(keyword)
            // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
            if (byKeyboard) onEditorAction(EditorInfo.IME_ACTION_SEARCH) else s.findViewById<View>(R.id.tvSearch).performClick()
        }
        TestHost.settle { ids(s, R.id.rvTask) != before }
        return ids(s, R.id.rvTask)
    }

    @Test
    fun searchByKeywordAndTaskNumberAndHistoryAfterReopen() {
        var s = open()
        assertEquals(recommended, ids(s, R.id.rvRecommendTask))
        assertEquals(false, shown(s, R.id.rvRecommendTask)) // nothing is searched yet
        // Four tasks match the keyword.
        assertEquals(listOf("1001", "1004", "1012", "1013"), search(s, "禾学"))
        // A task number matches only that one task.
        assertEquals(listOf("1004"), search(s, "1004", byKeyboard = true))
        assertEquals(true, shown(s, R.id.rvTask))
        s.findViewById<RecyclerView>(R.id.rvTask).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("1004", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("id"))

        // Reopening shows the history saved by the two searches, newest first.
        s = open()
        assertEquals(true, shown(s, R.id.groupHistory))
        assertEquals(listOf("1004", "禾学"), tags(s))
        // Tapping the second tag searches for it again and moves it to the front, which turns the
        // history into 禾学, 1004.
        history(s).getChildAt(1).performClick()
        TestHost.settle { ids(s, R.id.rvTask).isNotEmpty() }
        assertEquals(listOf("1001", "1004", "1012", "1013"), ids(s, R.id.rvTask))
        assertEquals(listOf("禾学", "1004"), SaveSearchTaskKeywordUtil.getAllSearchKeywordHistory())
    }

    @Test
    fun emptyKeywordToastsAndNoResultShowsRecommended() {
        val s = open()
        // A blank keyword counts as empty, so it shows a toast and saves nothing.
        s.findViewById<EditText>(R.id.etSearch).setText("  ")
        s.findViewById<View>(R.id.tvSearch).performClick()
        assertEquals("请输入关键词、任务编号", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), SaveSearchTaskKeywordUtil.getAllSearchKeywordHistory())

        // Searching first fills the results, so the empty result below is a change that the settle
        // in search() can see.
        search(s, "禾学")
        assertEquals(emptyList<String>(), search(s, "没有这个任务"))
        // When nothing is found, the result list hides and the recommended list shows in its
        // place.
        assertEquals(false, shown(s, R.id.rvTask))
        assertEquals(true, shown(s, R.id.rvRecommendTask))
        assertEquals(recommended, ids(s, R.id.rvRecommendTask))
    }

    @Test
    fun aFailedPageLoadsOnTheNextScrollAndARecreatedScreenKeepsEveryPage() {
        // 25 more tasks named 禾学 make 29 results: a page of 20 and a page of 9.
        val data = TestHost.serveSeed { seed ->
            val tasks = seed.getAsJsonArray("tasks")
            val model = tasks.first { it.asJsonObject["id"].asString == "1012" }.asJsonObject
            // The copies keep the title of 1012, so 4 seeded matches plus 25 copies give 29
            // results, as 20 and 9.
            for (i in 1..25) tasks.add(model.deepCopy().apply { addProperty("id", "${8000 + i}") })
        }
        SearchTaskActivity.jump(TestHost.hostActivity())
        // Builds the screen from the recorded intent through a controller, so the test can
        // recreate it later.
        val screen = Robolectric.buildActivity(SearchTaskActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        assertEquals(20, search(screen.get(), "禾学").size)

        val rv = screen.get().findViewById<RecyclerView>(R.id.rvTask)
        // With the server stopped, the request for page 2 fails, and the failure shows up as a
        // toast.
        TestHost.stopServer()
        rv.scrollToPosition(19)
        TestHost.settle { ShadowToast.getTextOfLatestToast() != null }
        // Brings the server back with the same seed that serveSeed returned.
        TestHost.serveData(data)
        // Leaving the end and coming back gives a fresh scroll to the end, which asks again for
        // the page that failed.
        rv.scrollBy(0, -100000) // back to the top and down to the end again
        rv.scrollBy(0, 100000)
        TestHost.settle { ids(screen.get(), R.id.rvTask).size > 20 }
        assertEquals(29, ids(screen.get(), R.id.rvTask).size)

        // After recreate the screen still shows all 29 rows and the visible result list.
        screen.recreate()
        assertEquals(29, ids(screen.get(), R.id.rvTask).size)
        assertEquals(true, shown(screen.get(), R.id.rvTask))
    }

    @Test
    fun historyKeepsTheLast20NewestFirstAndClears() {
        (1..22).forEach { SaveSearchTaskKeywordUtil.saveSearchKeywordHistory("k$it") }
        SaveSearchTaskKeywordUtil.saveSearchKeywordHistory("k5")
        // k5 followed by k22 down to k3 without k5 gives 1 + 19 = 20 entries.
        val expected = listOf("k5") + (22 downTo 3).map { "k$it" }.filter { it != "k5" }
        val s = open()
        assertEquals(expected, tags(s))
        // Clearing empties the tags, and a newly opened screen then hides the history group.
        s.findViewById<View>(R.id.ivClear).performClick()
        assertEquals(0, history(s).childCount)
        assertEquals(false, shown(open(), R.id.groupHistory))
    }
}

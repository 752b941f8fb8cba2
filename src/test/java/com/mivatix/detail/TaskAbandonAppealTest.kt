/*
 * Tests the abandon dialog on an accepted order (task 1002) and the appeal dialog on an order that
 * can be appealed (task 1005), both against the stub server. Each test finds its dialog by
 * fragment tag. It first checks the toast for missing input, then submits and waits until the
 * reloaded taskDetailBean shows the new acceptOrderStatus. The appeal test also reads the server's
 * appeal chat back through the API, to check that every uploaded file was stored.
 */
package com.mivatix.detail

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.TestHost
import com.mivatix.lib.base.utils.RetrofitUtils
import com.mivatix.sdk.app.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class TaskAbandonAppealTest {

    @Before
    fun setUp() = freshInstall()

    @Test
    fun abandonNeedsAReasonThenCancelsTheOrder() {
        val a = openTask("1002").get()
        click(a, R.id.tvAbandonTask)
        val d = dialogOf(a, "AbandonTaskDialog")
        // A reason of only spaces is refused with the same toast as an empty one, so the dialog
        // trims the reason before checking it.
        d.findViewById<EditText>(R.id.etReason).setText("   ")
        click(d.findViewById(R.id.tvAbandon))
        assertEquals("请输入您放弃的理由", toast())
        d.findViewById<EditText>(R.id.etReason).setText("不想做了")
        click(d.findViewById(R.id.tvAbandon))
        // After the abandon, the page reloads the order, which now has status "4": the abandon
        // reason is shown and the main button offers to accept again.
        TestHost.settle { a.mViewModel.taskDetailBean.value?.acceptOrderStatus == "4" }
        assertEquals("主动放弃，原因：不想做了", text(a, R.id.tvAbandonReason))
        assertEquals("重新接单", text(a, R.id.tvAcceptOrCommit))
    }

    @Test
    fun appealSendsReasonPicturesAndVideos() {
        val a = openTask("1005").get()
        click(a, R.id.tvAppeal)
        val d = dialogOf(a, "AppealRejectOrderDialog")
        // Confirming with no reason typed gives the reason toast; nothing is sent.
        click(d.findViewById(R.id.tvConfirm))
        assertEquals("请输入您的申诉理由", toast())

        val grid = d.findViewById<RecyclerView>(R.id.rvImages)
        // add measures and lays the grid out at 900 px so its holders exist, then taps the last
        // one (the add tile). It waits until the item count has grown or the toast for the video
        // limit has appeared.
        fun add(name: String) {
            grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            grid.layout(0, 0, 900, grid.measuredHeight)
            val before = grid.adapter!!.itemCount
            click(grid.findViewHolderForAdapterPosition(before - 1)!!.itemView) // the "add" tile
            pickFromAlbum(a, name) { grid.adapter!!.itemCount > before || toast() == "最多只能上传3个视频" }
        }
        // One picture, then three videos: the item count goes 2, 3, 4, 5, with the add tile
        // counted each time.
        listOf("a.png", "v1.mp4", "v2.mp4", "v3.mp4").forEach(::add)
        // A fourth video is refused by the limit of three, so the count stays at 5.
        add("v4.mp4")
        assertEquals("最多只能上传3个视频", toast())
        assertEquals(5, grid.adapter!!.itemCount) // 1 picture, 3 videos and the add tile

        d.findViewById<EditText>(R.id.etAppealMsg).setText("已按要求评论")
        click(d.findViewById(R.id.tvConfirm))
        // Status "6" is an appeal in progress, and the page then shows tvOnAppeal.
        TestHost.settle { a.mViewModel.taskDetailBean.value?.acceptOrderStatus == "6" }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tvOnAppeal).visibility)

        // the server's appeal chat holds the reason and the uploaded keys, whose files it serves
        val service = RetrofitUtils.getMainService()
        // Looks up the first appeal on page 1 (20 per page) and fetches its chat. toString on the
        // message list gives one string that the key regex and the reason check can search.
        val chat = runBlocking {
            service.appealChat(service.appealOrderList(1, 20, "appeal").data!!.first().id).data!!.messageList.toString()
        }
        // Each key runs from "app/img" up to the first comma, closing bracket, whitespace or
        // closing brace, the separators in the message list's toString output.
        val keys = Regex("app/img[^,\\]\\s}]+").findAll(chat).map { it.value }.toList()
        // 4 keys are the one picture and three videos. A 200 for each shows that every upload
        // reached the server's file store.
        assertEquals(4, keys.size)
        assertEquals(3, keys.count { it.endsWith(".mp4") })
        keys.forEach { assertEquals(200, fileStatus(it)) }
        assert("已按要求评论" in chat)
    }
}

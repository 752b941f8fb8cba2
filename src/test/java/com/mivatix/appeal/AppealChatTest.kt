/*
 * Drives the appeal chat screens against the stub server, which is restarted from its seed before
 * each test, so an appeal revoked or edited in one test is untouched in the next. Screens are
 * opened through their jump helpers from a host screen, then built from the intent that call
 * recorded. They are settled until the data they load has arrived. Assertions read both what the
 * screens show, by walking visible TextViews after a forced layout, and what the server now holds,
 * by calling the API directly through RetrofitUtils. Seeded appeals 7001 and 7002 serve as an
 * appeal still in progress and one already closed.
 */
package com.mivatix.appeal

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.TestHost
import com.mivatix.box.model.AppealChatMemberBean
import com.mivatix.box.request.AppealRejectEditRequest
import com.mivatix.box.ui.appeal.AppealChatMemberActivity
import com.mivatix.box.ui.appeal.AppealOrderChatActivity
import com.mivatix.box.ui.appeal.AppealRejectEditActivity
import com.mivatix.box.ui.me.MyTaskActivity
import com.mivatix.box.ui.me.MyTaskFragment
import com.mivatix.lib.base.utils.RetrofitUtils
import com.mivatix.sdk.app.R
import com.xschad.library.adapter.base.BaseQuickAdapter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class AppealChatTest {
    private val service get() = RetrofitUtils.getMainService()

    /**
     * Runs before every test, so each one starts from the seed data whatever the previous test
     * sent or revoked.
     */
    @Before
    fun reset() = TestHost.resetServer()

    /**
     * Forces a measure and layout of the whole window at 1080×1920, so RecyclerViews create their
     * rows before they are read; call it again after the data changes.
     */
    private fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Reads the latest toast through the tv TextView of its custom view, so it yields null when no
     * toast was shown or the toast has no such view.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv)?.text?.toString()

    /**
     * Collects non-blank texts depth-first in view order; an invisible or gone view is skipped
     * together with all its children, so hidden rows never count.
     */
    private fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * Takes the next recorded start intent, so each call consumes one; null when nothing new was
     * started.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun chatTexts(chat: Activity): List<String> {
        layout(chat)
        return texts(chat.findViewById<RecyclerView>(R.id.rvChat))
    }

    /**
     * Waits until the title holds " - ", as in "7001 - 申诉", the sign that the appeal's data filled
     * the screen. It returns the controller so callers can drive the lifecycle.
     */
    private fun openChat(appealId: String): ActivityController<AppealOrderChatActivity> {
        AppealOrderChatActivity.jump(TestHost.hostActivity(), appealId)
        val chat = Robolectric.buildActivity(AppealOrderChatActivity::class.java, started()).setup()
        TestHost.settle { text(chat.get(), R.id.tvTitle).contains(" - ") }
        return chat
    }

    @Test
    fun appealOnARejectedOrderOpensFromTheAppealTabWithItsConversation() {
        // Creates an appeal on acceptance 5005 directly through the API before any screen opens;
        // the id it returns must appear in the chat title below.
        val appealId = runBlocking { service.orderAppealEdit(AppealRejectEditRequest(null, "5005", "截图已重新上传", null)) }.data
        MyTaskActivity.jump(TestHost.hostActivity())
        val screen = TestHost.startedActivity<FragmentActivity>()
        val myTask = screen.supportFragmentManager.findFragmentById(R.id.container) as MyTaskFragment
        TestHost.settle()
        layout(screen)
        // Tab position 4 is expected to be the appeal tab; its fragment is then found by its
        // "code" argument rather than by position.
        myTask.requireView().findViewById<RecyclerView>(R.id.rvTab).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // A lambda, so the appeal tab's fragment and list are looked up again on every call and
        // reflect whatever view exists after settling.
        val rv = { myTask.childFragmentManager.fragments.first { it.arguments?.getString("code") == "appeal" }.requireView().findViewById<RecyclerView>(R.id.rv) }
        TestHost.settle { (rv().adapter as BaseQuickAdapter<*, *>).data.size == 3 }
        layout(screen)
        // Row 0 must be the appeal just created, which the title check against appealId confirms.
        rv().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = TestHost.startedActivity<AppealOrderChatActivity>()
        TestHost.settle { text(chat, R.id.tvTitle).contains(" - ") }
        assertEquals("$appealId - 申诉", text(chat, R.id.tvTitle))
        assertEquals("商品好评返现", text(chat, R.id.tvTaskName))
        assertEquals("任务编号：1005", text(chat, R.id.tvTaskNum))
        assertTrue(text(chat, R.id.tvCountdownTitle).startsWith("倒计时 "))
        val lines = chatTexts(chat)
        assertTrue(lines.toString(), lines.first().startsWith("申诉提交后悬赏主需在24小时内处理"))
        assertTrue(lines.toString(), "截图已重新上传" in lines)
        assertTrue(chat.findViewById<View>(R.id.ivRightMember).visibility == View.VISIBLE)
        // Tapping the task card starts the task detail for task 1005, with hideBottomMenu passed
        // as the string "1".
        chat.findViewById<View>(R.id.clTaskInfo).performClick()
        val detail = started()
        assertEquals("1005", detail.getStringExtra("id"))
        assertEquals("1", detail.getStringExtra("hideBottomMenu"))
    }

    @Test
    fun editedReasonWithAnImageReachesTheServerAndShowsInTheChat() {
        // The controller is kept so the chat can be paused and stopped while the edit screen is in
        // front, then brought back.
        val controller = openChat("7001")
        val chat = controller.get()
        chat.findViewById<View>(R.id.tvEditReject).performClick()
        // Moves the chat through pause and stop as if covered by the edit screen, so the later
        // restart().resume() runs its return path.
        controller.pause().stop()
        val edit = TestHost.startedActivity<AppealRejectEditActivity>()
        assertEquals("7001", edit.appealId)
        assertEquals("5006", edit.acceptId)
        val send = edit.findViewById<View>(R.id.tvSend)
        // Sending with an empty reason is refused with a toast, and the screen stays open.
        send.performClick()
        assertEquals("请输入您的理由", toast())
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "proof.png")
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Hands the image path over as if picked in the chooser; the 8×8 PNG keeps the upload
        // tiny.
        edit.onChooseResult(png.absolutePath)
        edit.findViewById<EditText>(R.id.etReject).setText("评论里已写物流很快")
        send.performClick()
        // The edit screen finishes only once sending succeeds; otherwise the assertion message
        // shows the toast that was shown instead.
        TestHost.settle { edit.isFinishing }
        assertTrue(toast().toString(), edit.isFinishing)
        val conv = runBlocking { service.appealChat("7001") }.data!!
        // The last two messages must be the text and then the image, in that order.
        val sent = conv.messageList!!.takeLast(2).map { it.messageContent!!.playLoad }
        assertEquals("修改申诉理由：评论里已写物流很快", sent[0]!!["text"])
        val key = (sent[1]!!["images"] as List<*>).single().toString()
        // The image is stored as an upload key under app/img, not as a local file path.
        assertTrue(key, key.startsWith("app/img"))
        // Brings the chat back to the front; the settle waits until the edited reason shows in its
        // list.
        controller.restart().resume()
        TestHost.settle { sent[0]!!["text"] in chatTexts(chat) }
        assertTrue(chatTexts(chat).toString(), sent[0]!!["text"] in chatTexts(chat))
        // the uploaded image shows in a grid whose tiles open the viewer
        val rv = chat.findViewById<RecyclerView>(R.id.rvChat)
        // Each row that carries images has an rvImage grid; two are expected, with the newly sent
        // one last.
        val grids = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<RecyclerView>(R.id.rvImage) }
        assertEquals(2, grids.size)
        layout(chat)
        // Layout first so the grid creates its tiles; tapping one must start the picture viewer.
        grids.last().getChildAt(0).performClick()
        assertTrue(started().component!!.className.endsWith("ViewPictureVideoActivity"))
    }

    @Test
    fun membersOfTheAppealAreListed() {
        val chat = openChat("7001").get()
        chat.findViewById<View>(R.id.ivRightMember).performClick()
        val members = TestHost.startedActivity<AppealChatMemberActivity>()
        val rv = members.findViewById<RecyclerView>(R.id.rvMember)
        // Waits for the member list to load, then checks both the adapter data and the texts on
        // screen.
        TestHost.settle { (rv.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val rows = (rv.adapter as BaseQuickAdapter<*, *>).data.map { it as AppealChatMemberBean }
        // Member types 0 and 1 in that order, shown as the labels and IDs asserted below.
        assertEquals(listOf(0, 1), rows.map { it.type })
        layout(members)
        val lines = texts(rv)
        assertTrue(lines.toString(), lines.containsAll(listOf("接单人", "悬赏主", "ID：10001", "ID：20001")))
    }

    @Test
    fun revokingClosesTheAppealOnTheServer() {
        val chat = openChat("7001").get()
        val floating = chat.findViewById<ImageView>(R.id.ivFloating)
        // A drawable on the floating button means the appeal can still be revoked; revoking clears
        // it.
        assertTrue(floating.drawable != null)
        floating.performClick()
        TestHost.settle()
        // The confirmation dialog is found by its fragment tag.
        val dialog = chat.supportFragmentManager.findFragmentByTag("NormalButton2Dialog") as DialogFragment
        assertEquals("是否确定撤销申诉？", dialog.requireView().findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.requireView().findViewById<View>(R.id.tvPositive).performClick()
        // Waits until the floating button's drawable is cleared, the sign that the revoke
        // completed.
        TestHost.settle { floating.drawable == null }
        assertTrue(floating.drawable == null && !chat.findViewById<View>(R.id.tvEditReject).isSelected)
        // After revoking, the server reports status 2 for the appeal.
        assertEquals(2, runBlocking { service.appealChat("7001") }.data!!.status)
        assertTrue("已撤销申诉" in chatTexts(chat))
        // A second revoke is refused by the server with this message.
        assertEquals("申诉已结束，无法撤销", runBlocking { service.appealOrderAbandon("7001") }.msg)
    }

    @Test
    fun closedAppealShowsThePlatformVerdictWithoutRevokeOrEdit() {
        val chat = openChat("7002").get()
        // A closed appeal shows no revoke image and no countdown, and tapping edit starts no
        // screen.
        assertTrue(chat.findViewById<ImageView>(R.id.ivFloating).drawable == null)
        assertTrue(chat.findViewById<View>(R.id.tvCountdownTitle).visibility != View.VISIBLE)
        chat.findViewById<View>(R.id.tvEditReject).performClick()
        assertEquals(null, started())
        val lines = chatTexts(chat)
        val notice = lines.indexOf("申诉未在24小时内处理，平台已介入")
        // The platform notice must come after the taker's message and before the verdict, compared
        // by their positions in the visible list.
        assertTrue(lines.toString(), notice > lines.indexOf("已经加购了") && lines.indexOf("经平台核实，截图中未见加购记录，申诉驳回") > notice)
        // the taker's own message sits on the right, the platform's on the left
        val rv = chat.findViewById<RecyclerView>(R.id.rvChat)
        // Finds the laid-out row whose visible texts include the given text; throws when no such
        // row is on screen.
        val row = { text: String -> (0 until rv.childCount).map { rv.getChildAt(it) }.first { text in texts(it) } }
        assertEquals(View.VISIBLE, row("已经加购了").findViewById<View>(R.id.tvRightUserName).visibility)
        assertEquals(View.VISIBLE, row("经平台核实，截图中未见加购记录，申诉驳回").findViewById<View>(R.id.tvLeftUserName).visibility)
    }
}

/*
 * Robolectric tests that drive the conversation list and the contact page against the seeded stub
 * server, reading results back through the UI, the IM SDK and direct API calls. openConversations
 * takes the path a user would: from MyTaskActivity's message button to a built
 * ConversationActivity. Each test waits with TestHost.settle for loads that finish asynchronously.
 * The first test changes server data (unread counts), so the server is reset before every test.
 */
package com.mivatix.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.TestHost
import com.mivatix.box.request.ConversationRequest
import com.mivatix.box.ui.conversation.ConversationActivity
import com.mivatix.box.ui.conversation.ConversationAdapter
import com.mivatix.box.ui.me.ContactUsActivity
import com.mivatix.box.ui.me.MyTaskActivity
import com.mivatix.lib.base.utils.RetrofitUtils
import com.mivatix.sdk.app.R
import com.mivatix.sdk.tuicore.TUIC2CChatActivity
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class ConversationTest {

    /**
     * The first test marks a session read on the server, so each test starts again from the seed
     * data.
     */
    @Before
    fun seed() = TestHost.resetServer()

    /**
     * Returns the ActivityController rather than the activity, so a test can recreate or destroy
     * the screen later. The intent that the click started is taken from the shadow application and
     * built with setup(), which runs create, start and resume.
     */
    private fun openConversations() = run {
        MyTaskActivity.jump(TestHost.hostActivity())
        TestHost.startedActivity<MyTaskActivity>().findViewById<View>(R.id.tvMessage).performClick()
        Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
    }

    @Test
    fun messagesListsServerSessionsRowOpensChatLeavingLogsOut() {
        val screen = openConversations()
        val rv = screen.get().findViewById<RecyclerView>(R.id.rvConversation)
        val adapter = rv.adapter as ConversationAdapter
        // The sessions arrive asynchronously. The wait ends once both seeded sessions are in the
        // adapter, so later row lookups find bound holders.
        TestHost.settle { adapter.data.size == 2 }
        assertEquals("jss_10001", V2TIMManager.getInstance().loginUser)
        assertEquals(listOf("阿木推广", "星辰工作室"), adapter.data.map { it.nickName })
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("截图需要包含店铺名称哦", first.findViewById<TextView>(R.id.conversation_last_msg).text.toString())
        // The first row's unread count is shown as text, while the second row hides its badge
        // entirely (GONE) instead of showing a zero.
        assertEquals("2", first.findViewById<TextView>(R.id.conversation_unread).text.toString())
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.conversation_unread).visibility)

        first.performClick()
        // peekNextStartedActivity leaves the intent in the queue, so startedActivity can still
        // read it on the next line.
        TestHost.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val chat = TestHost.startedActivity<TUIC2CChatActivity>()
        assertEquals("jss_20002", chat.intent.getStringExtra("chatId"))
        assertEquals("1002", chat.intent.getStringExtra("taskId"))
        // The chat screen's first content child is a TextView that holds the nickname and chat id
        // on two lines.
        assertEquals("阿木推广\njss_20002", (chat.window.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup)
            .getChildAt(0).let { (it as TextView).text.toString() })
        // Recreated, as on rotation, the screen comes back (its toolbar's saved state fits) and opens no chat by itself.
        screen.recreate()
        // Idling the main looper runs anything that recreate posted before the check that no
        // activity was started.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        // The server reused the session and marked it read.
        val sessions = runBlocking { RetrofitUtils.getMainService().imConversationList(ConversationRequest(), 1) }.data!!
        assertEquals(listOf(0, 0), sessions.map { it.unreadCount })

        // Destroying the screen logs the IM user out, so loginUser is null afterwards.
        screen.pause().stop().destroy()
        assertNull(V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun contactUsShowsServerQq() {
        // The contact button sits on the conversation screen. The QQ text comes from the server,
        // so the test waits until the number appears before checking the whole line.
        openConversations().get().findViewById<View>(R.id.tvConcat).performClick()
        val contact = TestHost.startedActivity<ContactUsActivity>()
        val qq = contact.findViewById<TextView>(R.id.tvQQ)
        TestHost.settle { qq.text.contains("800012345") }
        assertEquals("商务合作请联系QQ：800012345", qq.text.toString())
    }
}

package com.mivatix.chat

import android.os.Looper
import android.widget.TextView
import com.mivatix.TestHost
import com.mivatix.box.request.ConversationRequest
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.lib.base.utils.RetrofitUtils
import com.mivatix.sdk.app.R
import com.mivatix.sdk.tuicore.TUIC2CChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class ChatStartTest {

    @Test
    fun contactPublisherReusesSessionForTaskAndOpensChat() {
        TestHost.resetServer()
        TaskDetailActivity.jump(TestHost.hostActivity(), "1004")
        val detail = TestHost.startedActivity<TaskDetailActivity>()
        val contact = detail.findViewById<TextView>(R.id.tvContactOrChange)
        TestHost.settle { contact.text == "联系悬赏主" }
        // The repeat-tap guard counts from clock 0: let a second pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        contact.performClick()
        TestHost.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == TUIC2CChatActivity::class.java.name }
        val chat = TestHost.startedActivity<TUIC2CChatActivity>()
        assertEquals("jss_20001", chat.intent.getStringExtra("chatId"))
        assertEquals("星辰工作室", chat.intent.getStringExtra("chatName"))
        // The server keeps one session per publisher, now about this task.
        val sessions = runBlocking { RetrofitUtils.getMainService().imConversationList(ConversationRequest(), 1) }.data!!
        assertEquals(2, sessions.size)
        assertEquals("1004", sessions.single { it.targetId == 20001 }.taskId)
    }
}

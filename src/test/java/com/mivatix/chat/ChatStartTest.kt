/*
 * Checks that contacting a task's publisher opens the C2C chat with that publisher's id and name.
 * It also checks that the server keeps a single session per publisher, moving it to the new task
 * instead of adding one.
 */
package com.mivatix.chat

import com.mivatix.TestHost
import com.mivatix.box.request.ConversationRequest
import com.mivatix.detail.click
import com.mivatix.detail.openTask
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

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class ChatStartTest {

    @Test
    fun contactPublisherReusesSessionForTaskAndOpensChat() {
        // Restarts from the seed, so the session count below starts from the seeded sessions.
        TestHost.resetServer()
        click(openTask("1004").get(), R.id.tvContactOrChange)
        // Peeks rather than takes, leaving the intent for startedActivity to build the chat from.
        TestHost.settle { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == TUIC2CChatActivity::class.java.name }
        val chat = TestHost.startedActivity<TUIC2CChatActivity>()
        assertEquals("jss_20001", chat.intent.getStringExtra("chatId"))
        assertEquals("星辰工作室", chat.intent.getStringExtra("chatName"))
        // The server keeps one session per publisher, now about this task.
        val sessions = runBlocking { RetrofitUtils.getMainService().imConversationList(ConversationRequest(), 1) }.data!!
        // Still two sessions after contacting, so the existing session with publisher 20001 was
        // reused for task 1004.
        assertEquals(2, sessions.size)
        assertEquals("1004", sessions.single { it.targetId == 20001 }.taskId)
    }
}

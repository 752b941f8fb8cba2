package com.mivatix.detail

import android.widget.TextView
import com.mivatix.TestHost
import com.mivatix.sdk.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class TaskAcceptTest {

    @Before
    fun setUp() = freshInstall()

    @Test
    fun acceptTakesTheTaskOnTheServer() {
        val a = openTask("1001").get()
        click(a, R.id.tvAcceptOrCommit)
        TestHost.settle { a.mViewModel.taskDetailBean.value?.acceptStatus == "1" }
        assertEquals("接单成功\n请按要求完成，并在规定时间内提交。", toast())
        assertEquals("提交任务", text(a, R.id.tvAcceptOrCommit))
        assertEquals("联系悬赏主", text(a, R.id.tvContactOrChange))
        // the server holds the new order: a fresh visit shows it waiting for submission
        val again = openTask("1001").get().mViewModel.taskDetailBean.value!!
        assertEquals("0", again.acceptOrderStatus)
        assertNotNull(again.acceptId)
    }

    @Test
    fun acceptRefusals() {
        // full task: the server answers -100, shown in the "温馨提示" dialog
        val full = openTask("1011").get()
        click(full, R.id.tvAcceptOrCommit)
        TestHost.settle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == "温馨提示" }
        assertEquals("该任务名额已被抢完，请换一个任务吧", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvContent).text.toString())

        // locked by the parent task, or a similar task already taken: the button sends nothing
        for (id in listOf("1013", "1012")) {
            val a = openTask(id).get()
            val shown = a.mViewModel.taskDetailBean.value
            click(a, R.id.tvAcceptOrCommit)
            TestHost.settle()
            assertSame(shown, a.mViewModel.taskDetailBean.value)
            assertNull(a.mViewModel.orderFailBean.value)
        }

        // any other refusal is a toast: accepting again from a page opened before the first accept
        val stale = openTask("1001").get()
        val first = openTask("1001").get()
        click(first, R.id.tvAcceptOrCommit)
        TestHost.settle { first.mViewModel.taskDetailBean.value?.acceptStatus == "1" }
        click(stale, R.id.tvAcceptOrCommit)
        TestHost.settle { stale.mViewModel.orderFailBean.value != null }
        assertEquals("您已接过该任务，请勿重复接单", toast())
    }
}

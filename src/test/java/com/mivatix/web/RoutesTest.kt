package com.mivatix.web

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.TestHost
import com.mivatix.box.ui.home.HomeActivity
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.sdk.app.R
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class RoutesTest {

    @Test
    fun nativeBannerOpensRouteWithExtrasUnknownRouteToasts() {
        val app = RuntimeEnvironment.getApplication()
        MivaTixUtil.startHomeActivity(TestHost.hostActivity())
        val home = TestHost.startedActivity<HomeActivity>()
        val banner = home.findViewById<Banner<*, *>>(R.id.banner)
        TestHost.settle { banner.realCount == 2 }
        // One banner links to "mivatix://app/app/page/store/TaskDetailActivity?id=1001": tap each page.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // Takes the intent of the first page whose tap starts a task detail; an intent from the
        // other banner, if it comes first, is read and dropped.
        val detail = (1..banner.realCount).firstNotNullOf { p -> // the looping banner's real pages
            banner.viewPager2.setCurrentItem(p, false)
            // The banners' repeat-tap guard counts from clock 0 and between taps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            pages.findViewHolderForAdapterPosition(p)!!.itemView.performClick()
            shadowOf(app).nextStartedActivity?.takeIf { it.component!!.className.endsWith("TaskDetailActivity") }
        }
        // The link's id query parameter arrives as the string extra id.
        assertEquals("1001", detail.getStringExtra("id"))

        PageUtils.jumpPage(home, "/app/page/nowhere", mapOf("id" to "1"))
        assertNull(shadowOf(app).nextStartedActivity)
        // The toast text is the not-found prefix followed by the route path.
        assertEquals("未找到页面/app/page/nowhere", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv)?.text?.toString())
        // A link of route type tells an unknown route the same way.
        PageUtils.jumpLink(home, """{"linkType":"1","linkUrl":"mivatix://app/app/page/gone?id=1"}""")
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("未找到页面/app/page/gone", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv)?.text?.toString())
    }
}

/*
 * Checks the JavaScript bridge that the H5 page registers as "android". The test takes the page
 * intent from the home banner's web link, builds the web activity from that intent, and takes the
 * bridge from Robolectric's WebView shadow. It then calls the bridge's methods directly, as page
 * script would: value getters, the install check that answers by loading a javascript: URL, route
 * and new-page jumps, and closing.
 */
package com.mivatix.web

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.TestHost
import com.mivatix.box.ui.common.MivaTixWebActivity
import com.mivatix.box.ui.common.X5WebInterface
import com.mivatix.box.ui.home.HomeActivity
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.lib.base.helper.UserUtils
import com.mivatix.lib.base.widgets.web.X5WebView
import com.mivatix.sdk.app.R
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class BridgeTest {

    @Test
    fun pageBridgeAnswersAndActs() {
        val app = RuntimeEnvironment.getApplication()
        // Home loads the user; one banner links to the H5 rules page (linkType "0"): tap each page.
        MivaTixUtil.startHomeActivity(TestHost.hostActivity())
        val home = TestHost.startedActivity<HomeActivity>()
        val banner = home.findViewById<Banner<*, *>>(R.id.banner)
        // Waits for both banners and for the logged-in user, whose ID 10001 the web link carries
        // as userId.
        TestHost.settle { banner.realCount == 2 && UserUtils.getUserId() == 10001L }
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // Returns the first intent, from tapping each page, that targets the web activity; intents
        // for other screens are read and dropped, and it throws if no page gives one.
        val link = (1..banner.realCount).firstNotNullOf { p -> // the looping banner's real pages
            banner.viewPager2.setCurrentItem(p, false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the repeat-tap guard
            pages.findViewHolderForAdapterPosition(p)!!.itemView.performClick()
            shadowOf(app).nextStartedActivity?.takeIf { it.component!!.className == MivaTixWebActivity::class.java.name }
        }
        val page = Robolectric.buildActivity(MivaTixWebActivity::class.java, link).setup().get()
        assertEquals(TestHost.url + "h5/accept-order-rule.html?userId=10001", page.baseUrl)
        // Robolectric records bridges and loads on the platform WebView that the X5WebView exposes
        // through its view property.
        val web = (page.findViewById<ViewGroup>(R.id.clWebView).getChildAt(0) as X5WebView).view as WebView
        val android = shadowOf(web).getJavascriptInterface("android") as X5WebInterface

        assertEquals(10001L, android.getUserID())
        assertEquals("test-device", android.getDeviceId())
        assertEquals("test-device", android.getMsaOaid())
        assertEquals("2", android.getPhoneType())
        // The standard MD5 digest of "abc", in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", android.getMd5("abc"))

        android.CheckInstall("com.tencent.mm")
        TestHost.settle()
        // With the package absent, the answer is a javascript: URL calling CheckInstall_Return(0);
        // settle lets it arrive before it is read.
        assertEquals("javascript:CheckInstall_Return(0)", shadowOf(web).lastLoadedUrl)
        // Registering the package in the shadow package manager turns the answer to 1 and makes
        // isInstall true.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        android.CheckInstall("com.tencent.mm")
        TestHost.settle()
        assertEquals("javascript:CheckInstall_Return(1)", shadowOf(web).lastLoadedUrl)
        assertTrue(android.isInstall("com.tencent.mm"))

        // The route picks the activity class, and each JSON key becomes a string extra.
        android.jumpPage("/app/page/store/TaskDetailActivity", "{\"id\":\"1001\",\"hideBottomMenu\":\"1\"}")
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("com.mivatix.box.ui.store.detail.TaskDetailActivity", detail.component!!.className)
        assertEquals("1001", detail.getStringExtra("id"))
        assertEquals("1", detail.getStringExtra("hideBottomMenu"))

        android.createNewWeb("http://127.0.0.1/other.html")
        assertEquals("http://127.0.0.1/other.html", shadowOf(app).nextStartedActivity.getStringExtra("url"))

        assertFalse(page.isFinishing)
        android.backPre()
        TestHost.settle()
        assertTrue(page.isFinishing)
    }
}

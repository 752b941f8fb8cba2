/*
 * Covers the in-app web screen: reaching it from a task detail's order-rules link, a blank URL,
 * app-scheme links, file inputs, mixed content, location prompts, and the landscape variant chosen
 * by a query flag. Most tests build MivaTixWebActivity from an intent with a url extra and call
 * the X5WebView's own clients by hand. Results are read from Robolectric shadows of the inner
 * WebView, of the activity and of toasts.
 */
package com.mivatix.web

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mivatix.TestHost
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.mivatix.box.model.LinkConfig
import com.mivatix.box.ui.common.MivaTixWebActivity
import com.mivatix.box.ui.common.MivaTixWebLandscapeActivity
import com.mivatix.box.ui.common.X5WebInterface
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.box.utils.PageUtils
import com.mivatix.detail.dialogOf
import com.mivatix.lib.base.utils.SPManager
import com.mivatix.lib.base.widgets.web.X5WebView
import com.mivatix.sdk.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class WebPageTest {

    private fun x5(a: MivaTixWebActivity) = a.findViewById<ViewGroup>(R.id.clWebView).getChildAt(0) as X5WebView
    /**
     * Reads the text view of the custom toast layout, giving null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv)?.text?.toString()

    @Test
    fun orderRulesLinkOpensH5PageWithBridge() {
        SPManager.setNoFirstOpenTaskDetail()
        TaskDetailActivity.jump(TestHost.hostActivity(), "1002")
        val detail = TestHost.startedActivity<TaskDetailActivity>()
        // Task 1002's detail shows the order description dialog by itself, and the test finds it
        // by tag.
        TestHost.settle { detail.supportFragmentManager.findFragmentByTag("OrderDescriptionDialog") != null }
        val dialog = detail.supportFragmentManager.findFragmentByTag("OrderDescriptionDialog") as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.tvRule).performClick()

        val web = TestHost.startedActivity<MivaTixWebActivity>()
        val url = TestHost.url + "h5/accept-order-rule.html"
        assertEquals(url, web.baseUrl)
        assertFalse(web.findViewById<View>(R.id.ssr_refresh).isEnabled)
        val system = x5(web).view as WebView
        // The plain rules URL is loaded unchanged, with no query added.
        assertEquals(url, shadowOf(system).lastLoadedUrl)
        assertTrue(shadowOf(system).getJavascriptInterface("android") is X5WebInterface)
    }

    @Test
    fun blankUrlClosesMissingAppsToastFileInputAnswered() {
        // A URL of only a space counts as blank, so the page finishes during setup.
        val blank = Robolectric.buildActivity(MivaTixWebActivity::class.java, Intent().putExtra("url", " ")).setup().get()
        assertTrue(blank.isFinishing)

        val web = Robolectric.buildActivity(MivaTixWebActivity::class.java,
            Intent().putExtra("url", TestHost.url + "h5/accept-order-rule.html")).setup().get()
        val x5 = x5(web)
        // True means the page handles these schemes itself: with neither app installed it shows a
        // toast and, as checked below, starts no activity.
        assertTrue(x5.webViewClient.shouldOverrideUrlLoading(x5, "mqq://im/chat?uin=1"))
        assertEquals("还未安装QQ哦~", toast())
        assertTrue(x5.webViewClient.shouldOverrideUrlLoading(x5, "weixin://dl/business"))
        assertEquals("还未安装微信哦~", toast())
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity == null)

        var picked: Array<Uri>? = null
        // The params offer only an image accept type in open mode; the page answers by starting a
        // system chooser for a result.
        x5.webChromeClient.onShowFileChooser(x5, object : ValueCallback<Array<Uri>> {
            override fun onReceiveValue(value: Array<Uri>?) { picked = value }
        }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): Intent? = null
        })
        val pick = shadowOf(web).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        val uri = Uri.parse("content://media/external/images/1")
        // Feeding RESULT_OK with a data URI back as the chooser result makes the page pass that
        // single URI to the callback.
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertEquals(uri, picked!!.single())
    }

    @Test
    fun pageRefusesPlainResourcesAndAsksBeforeGivingTheLocation() {
        val web = Robolectric.buildActivity(MivaTixWebActivity::class.java,
            Intent().putExtra("url", TestHost.url + "h5/accept-order-rule.html")).setup().get()
        val x5 = x5(web)
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, (x5.view as WebView).settings.mixedContentMode)

        var granted: Boolean? = null
        x5.webChromeClient.onGeolocationPermissionsShowPrompt("https://h5.example", GeolocationPermissionsCallback { _, allow, _ -> granted = allow })
        // Idling shows that nothing answers the prompt by itself; the callback fires only from the
        // dialog's positive button.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(granted)
        dialogOf(web, "NormalButtonDialog").findViewById<View>(R.id.tvPositive).performClick()
        assertEquals(true, granted)
    }

    @Test
    fun landscapeLinkOpensLandscapeWebScreen() {
        val page = TestHost.url + "h5/accept-order-rule.html"
        // No query should give the portrait screen; ?isLandscape=true should give the landscape
        // class, whose manifest entry sets landscape orientation.
        for ((query, cls) in listOf("" to MivaTixWebActivity::class.java,
                "?isLandscape=true" to MivaTixWebLandscapeActivity::class.java)) {
            PageUtils.jumpLink(TestHost.hostActivity(), LinkConfig("0", page + query))
            val web = TestHost.startedActivity<MivaTixWebActivity>()
            assertEquals(cls, web.javaClass)
            val orientation = web.packageManager.getActivityInfo(web.componentName, 0).screenOrientation
            assertEquals(query.isNotEmpty(), orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            // startsWith allows the screen to append to the URL after the query, while the WebView
            // must still load exactly baseUrl.
            assertTrue(web.baseUrl!!.startsWith(page + query))
            assertEquals(web.baseUrl, shadowOf(x5(web).view as WebView).lastLoadedUrl)
        }
    }
}

/*
 * Hosts an X5 WebView that loads a URL passed in the launching Intent, with a toolbar,
 * pull-to-refresh, a progress bar and an error overlay around it. initView reads the Intent extras
 * into the public fields and creates the WebView in code. It then applies settings through
 * initSetting and installs a chrome client (title, progress, geolocation prompt, file chooser,
 * console log) and a view client (hands non-network URLs to other apps, blocks images while
 * loading). Only after that does it load the page. The lifecycle overrides pause and resume the
 * WebView, route back presses through its history and tear it down in onDestroy, and file chooser
 * results return through onActivityResult.
 */
package com.mivatix.box.ui.common

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.mivatix.box.dialog.NormalButtonDialog
import com.mivatix.box.router.RouterKey
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.base.BaseViewModelImpl
import com.mivatix.lib.base.utils.StringUtils
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.UrlUtils
import com.mivatix.lib.base.widgets.web.BaseWebChromeClient
import com.mivatix.lib.base.widgets.web.BaseWebViewClient
import com.mivatix.lib.base.widgets.web.WebFileChooser
import com.mivatix.lib.base.widgets.web.X5WebView
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityWebBinding
import java.net.URL
import timber.log.Timber

open class MivaTixWebActivity : BaseVMActivity<BaseViewModelImpl, XsSdkActivityWebBinding>() {

    override val mViewModel: BaseViewModelImpl by viewModels()
    /**
     * The fields from here through noCache are overwritten in initView from the Intent; each
     * getBooleanExtra default matches the field's initial value, so a missing extra keeps the
     * behaviour shown here.
     */
    var baseUrl: String? = null
    var titleStr: String? = null
    var hideToolBar = false
    var canRefresh = true
    var showProgress = false
    var isShowTitle: Boolean = true
    var isFullScreen = false
    var canSwipeBack: Boolean = true
    var isDarkFont: Boolean = true
    var needCheckUpdate = false
    var hideNavigationBar = false // 是否隐藏底部虚拟按键栏
    var hideStatusBar = false // 是否隐藏顶部状态栏
    var noCache = false // 是否禁用h5缓存
    /**
     * Set in onPause, so onResume only resumes the WebView after a real pause and skips the first
     * resume that follows creation.
     */
    private var isPaused: Boolean = false
    private var webChromeClient: BaseWebChromeClient? = null
    private var webViewClient: BaseWebViewClient? = null
    private var webInterface: X5WebInterface? = null
    private var wxPayTime: Long = 0L
    private var webFileChooser: WebFileChooser? = null
    private var lastTouchTime: Long = 0L
    private var countDownEnd: Boolean = false
    /**
     * Built in initView and set back to null in onDestroy, so every use goes through a safe call
     * and does nothing when it is null.
     */
    private var wvX5Web: X5WebView? = null
    override fun getLayoutResId(): Int {
        return R.layout.xs_sdk_activity_web
    }

    /**
     * Runs on every start, so the transparent navigation bar is applied again each time the
     * activity returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        if (hideNavigationBar) {
            ImmersionBar.with(this).transparentNavigationBar().init()
        }
    }
    override fun startObserve() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The elvis fallbacks below cover a null intent, giving the same value as a missing extra.
        baseUrl = intent?.getStringExtra(RouterKey.KEY_URL)
        titleStr = intent?.getStringExtra(RouterKey.KEY_TITLE)
        hideToolBar = intent?.getBooleanExtra(RouterKey.KEY_HIDE_TOOL_BAR, false) ?: false
        canRefresh = intent?.getBooleanExtra(RouterKey.KEY_CAN_REFRESH, true) ?: true
        showProgress = intent?.getBooleanExtra(RouterKey.KEY_SHOW_PROGRESS, false) ?: false
        isShowTitle = intent?.getBooleanExtra(RouterKey.KEY_IS_SHOW_TITLE, true) ?: true
        isFullScreen = intent?.getBooleanExtra(RouterKey.KEY_IS_FULL_SCREEN, false) ?: false
        canSwipeBack = intent?.getBooleanExtra(RouterKey.KEY_CAN_SWIPE_BACK, true) ?: true
        isDarkFont = intent?.getBooleanExtra(RouterKey.KEY_IS_DARK_FONT, true) ?: true
        needCheckUpdate = intent?.getBooleanExtra(RouterKey.KEY_NEED_CHECK_UPDATE, false) ?: false
        hideNavigationBar = intent?.getBooleanExtra(RouterKey.KEY_HIDE_NAVIGATION_BAR, false) ?: false
        hideStatusBar = intent?.getBooleanExtra(RouterKey.KEY_HIDE_STATUS_BAR, false) ?: false
        noCache = intent?.getBooleanExtra(RouterKey.KEY_NO_CACHE, false) ?: false
        // Applied before the URL check, so the window flag is set even when the activity finishes
        // right away.
        if (hideStatusBar) { // 全屏隐藏状态栏
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // A null or blank URL ends the activity before the WebView exists, leaving wvX5Web null
        // for the lifecycle methods that run afterwards.
        if (StringUtils.isSpace(baseUrl)) {
            this.finish()
            return
        }

        mBinding.llToolbar.isVisible = !hideToolBar
        mBinding.ssrRefresh.isEnabled = canRefresh
        // With full screen the root stops fitting system windows, so the page can draw under the
        // status and navigation bars.
        mBinding.webRoot.fitsSystemWindows = !isFullScreen

        if (!StringUtils.isSpace(titleStr)) {
            mBinding.tvTitle.text = titleStr
        }
        mBinding.ivClose.isVisible = showProgress
        // Created with the application context and added to clWebView filling its parent, instead
        // of coming from the layout.
        wvX5Web = X5WebView(applicationContext)
        wvX5Web?.isVerticalScrollBarEnabled = false
        mBinding.clWebView.addView(
            wvX5Web, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // The toolbar back arrow steps back through WebView history first and only closes the
        // activity when there is nothing to go back to.
        mBinding.ivBack.setOnClickListener {
            if (wvX5Web != null && wvX5Web?.canGoBack() == true) {
                wvX5Web?.goBack()
            } else {
                this@MivaTixWebActivity.finish()
            }
        }
        mBinding.ivClose.setOnClickListener {
            this@MivaTixWebActivity.finish()
        }

        mBinding.layoutError.root.isVisible = false
        ImmersionBar.with(this).statusBarDarkFont(isDarkFont)
            .navigationBarColor(R.color.xs_sdk_white).init()
        // The refresh gesture starts only when the WebView cannot scroll further up; with no
        // WebView it returns false, so the gesture is never blocked.
        mBinding.ssrRefresh.setOnChildScrollUpCallback { _, _ ->
            wvX5Web?.canScrollVertically(-1) ?: false
        }

        mBinding.ssrRefresh.setOnRefreshListener {
            wvX5Web?.reload()
        }
        // Retry reloads the current page and hides the overlay right away; a new error shows it
        // again through the listeners below.
        mBinding.layoutError.tvRetry.setOnClickListener {
            wvX5Web?.reload()
            mBinding.layoutError.root.isVisible = false
        }
        // The query parameter is read only when the Intent did not already disable the cache; for
        // example a URL ending in "?zybWebViewNoCache=true" sets noCache, while "=0" or "=false"
        // leaves it false.
        if (!noCache) { // 禁用缓存参数
            noCache = baseUrl?.let { Uri.parse(it).getBooleanQueryParameter("zybWebViewNoCache", false) } ?: false
        }
        // Must run after the WebView is created and after noCache is settled, because initSetting
        // picks the cache mode from it.
        initSetting()
        // Shows the error overlay and stops the refresh spinner so a failed pull-to-refresh does
        // not keep spinning.
        val errorListener = BaseWebChromeClient.OnErrorListener {
            val errorView = mBinding.layoutError.root
            errorView.isVisible = true
            mBinding.ssrRefresh.isRefreshing = false
        }
        webChromeClient = object : BaseWebChromeClient(errorListener) {
            // When isShowTitle is false, neither super nor the toolbar update runs, so the title
            // from the Intent stays.
            override fun onReceivedTitle(webView: WebView, title: String) {
                if (isShowTitle) {
                    super.onReceivedTitle(webView, title)
                    if (!StringUtils.isSpace(title)) {
                        // Below API 23 a page title containing "404", "500" or "Error" also shows
                        // the error overlay; the title is still written to the toolbar.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            if (title.contains("404") || title.contains("500")
                                || title.contains("Error")
                            ) {
                                val errorView = mBinding.layoutError.root
                                errorView.isVisible = true
                                mBinding.ssrRefresh.isRefreshing = false
                            }
                        }
                        mBinding.tvTitle.text = title
                    }
                }
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                mBinding.progressBar.progress = newProgress
                // The bar shows only while loading is partly done and showProgress is on; for
                // example 0 or 100 hides it, and 42 shows it.
                mBinding.progressBar.isVisible = newProgress in (1..99) && showProgress
                if (newProgress >= 100) {
                    mBinding.ssrRefresh.isRefreshing = false
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissionsCallback
            ) {
                // The page gets the location only when the user allows it, and only for this visit.
                PageUtils.normalButtonDialog(supportFragmentManager, "位置权限", "$origin 请求获取您的位置", null, "允许", "拒绝",
                    object : NormalButtonDialog.OnClickListener {
                        // Each button answers the WebView callback for this origin, granting or
                        // refusing access without keeping the choice.
                        override fun onClickPositive(dialog: DialogFragment) = callback.invoke(origin, true, false)
                        override fun onClickNavigation(dialog: DialogFragment) = callback.invoke(origin, false, false)
                    })
            }

            // Each call builds a new chooser and replaces webFileChooser, which is the one
            // onActivityResult forwards the picked file to.
            fun openFileChooser(uploadMsg: ValueCallback<Uri?>?, acceptType: String?) {
                webFileChooser = WebFileChooser.newBuilder(this@MivaTixWebActivity)
                    .setUriValueCallback(uploadMsg)
                    .setAcceptType(acceptType)
                    .build()
                webFileChooser?.openFileChooser()

            }

            // The capture argument is not passed on; only the callback and accept type reach the
            // chooser.
            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                webFileChooser = WebFileChooser.newBuilder(this@MivaTixWebActivity)
                    .setUriValueCallback(uploadMsg)
                    .setAcceptType(acceptType)
                    .build()
                webFileChooser?.openFileChooser()
            }

            // Returning true tells the WebView this activity handles the request and will answer
            // filePathCallback through the chooser.
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                webFileChooser = WebFileChooser.newBuilder(this@MivaTixWebActivity)
                    .setUriValueCallbacks(filePathCallback)
                    .setFileChooserParams(fileChooserParams)
                    .build()
                webFileChooser?.openFileChooser()
                return true
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // Writes the level, line, source and text of every page console message to the
                // log, then lets the base class decide the return value.
                Timber.i(
                    "LOG level->%s  lineNumber-> %s  /n sourceID->%s  message -> %s",
                    consoleMessage.messageLevel(),
                    consoleMessage.lineNumber(),
                    consoleMessage.sourceId(),
                    consoleMessage.message()
                )
                return super.onConsoleMessage(consoleMessage)
            }
        }

        val webViewErrorListener = BaseWebViewClient.OnErrorListener {
            val errorView = mBinding.layoutError.root
            errorView.isVisible = true
            mBinding.ssrRefresh.isRefreshing = false
        }

        webViewClient = object : BaseWebViewClient(webViewErrorListener) {
            // Empty URLs and network URLs go to the WebView or super. Other schemes go to an
            // installed app when one can handle them. Any exception in that path returns false, so
            // the WebView then tries the URL itself.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                if (TextUtils.isEmpty(url)) {
                    return false
                }
                if (!UrlUtils.isNetUrl(url)) {
                    try {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        val packageManager: PackageManager =
                            view.context.applicationContext.packageManager
                        val resolveInfoList = packageManager.queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )

                        // At least one activity can handle the VIEW intent, so it is launched and
                        // the WebView is told not to load the URL.
                        if (resolveInfoList.size > 0) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            // 企业微信链接跳转后关闭H5页面
                            if (baseUrl != null && URL(baseUrl).host == "work.weixin.qq.com") {
                                finish()
                            }
                            return true
                        } else if (url.startsWith("mqq://")) {
                            ToastUtil.showToast("还未安装QQ哦~")
                            return true
                        } else if (url.startsWith("weixin://")) {
                            ToastUtil.showToast("还未安装微信哦~")
                            return true
                        }
                    } catch (e: Exception) {
                        return false
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(webView: WebView?, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, s, bitmap)
                // Network images stay blocked while a page loads and are allowed again in
                // onPageFinished, so text can render first.
                wvX5Web?.settings?.blockNetworkImage = true
            }

            override fun onPageFinished(webView: WebView?, s: String?) {
                super.onPageFinished(webView, s)
                wvX5Web?.settings?.blockNetworkImage = false
            }

        }
        // Both clients, the JavaScript bridge and the loading observer are set up before loadUrl,
        // so the first page already has them.
        wvX5Web?.webChromeClient = webChromeClient
        wvX5Web?.webViewClient = webViewClient

        // Receives the WebView, activity and fragment manager; onDestroy calls its onDestroy after
        // the WebView is destroyed.
        webInterface = X5WebInterface(wvX5Web, mActivity, supportFragmentManager)

        registerLoadingEvent()

        // Exposes webInterface to page scripts under the name "android" for every page this
        // WebView loads.
        wvX5Web?.addJavascriptInterface(webInterface, "android")

        wvX5Web?.loadUrl(baseUrl)


    }



    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Records the time of every touch, including ones the WebView consumes, before normal
        // dispatch.
        lastTouchTime = SystemClock.elapsedRealtime()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 设置WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initSetting() {
        // getDir creates these private directories if needed; they back the database, app cache
        // and geolocation storage set below.
        val dir = getDir("database", MODE_PRIVATE).path
        val appCacheDir = getDir("appcache", MODE_PRIVATE).path
        val geolocationDatabasePath = getDir("geolocation", MODE_PRIVATE).path

        wvX5Web?.let { webView ->
            webView.overScrollMode = View.OVER_SCROLL_NEVER

            val settings: WebSettings = webView.settings

            // On API levels above Lollipop, HTTP content inside an HTTPS page is refused.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW)
            }
            settings.allowFileAccess = true
            settings.javaScriptEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.setDisplayZoomControls(false)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.loadsImagesAutomatically = true
            settings.defaultTextEncodingName = "utf-8"
            settings.userAgentString = settings.userAgentString
            settings.useWideViewPort = true
            settings.setSupportMultipleWindows(false)
            settings.loadWithOverviewMode = true
            settings.setAppCacheEnabled(true)
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.setGeolocationEnabled(true)
            // Lets the app cache grow without a size limit, stored in the appcache directory
            // above.
            settings.setAppCacheMaxSize(Long.MAX_VALUE)
            settings.setAppCachePath(appCacheDir)
            settings.databasePath = dir
            settings.setGeolocationDatabasePath(geolocationDatabasePath)
            settings.pluginState = WebSettings.PluginState.ON_DEMAND
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            settings.setNeedInitialFocus(true)
            // LOAD_NO_CACHE when the Intent or the URL query asked for it, otherwise normal cache
            // rules.
            settings.cacheMode = if (noCache) WebSettings.LOAD_NO_CACHE else WebSettings.LOAD_DEFAULT

            // A fully transparent background lets the layout behind the WebView show until the
            // page paints.
            webView.setBackgroundColor(Color.argb(0, 0, 0, 0))
            webView.isVerticalScrollBarEnabled = false
            webView.isHorizontalScrollBarEnabled = false
            // The sync manager must be created here before getInstance is called at the end of
            // this block.
            CookieSyncManager.createInstance(this)
            val cookieManager = CookieManager.getInstance()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Third-party cookies are accepted for this WebView on API 21 and above, alongside
                // first-party ones.
                cookieManager.setAcceptThirdPartyCookies(webView, true)
            }
            cookieManager.setAcceptCookie(true)
            CookieSyncManager.getInstance().sync()
        }
    }


    override fun onResume() {
        super.onResume()
        // Resumes the WebView only when onPause actually paused it, then clears the flag.
        if (isPaused) {
            wvX5Web?.onResume()
            isPaused = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView each time the activity leaves the foreground, and records it for
        // onResume.
        wvX5Web?.onPause()
        isPaused = true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 按返回键时回到上一个H5页面
        return if (keyCode == KeyEvent.KEYCODE_BACK && mBinding != null) {
            if (wvX5Web?.canGoBack() == true) {
                wvX5Web?.goBack() //返回上一页面
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Teardown order: blank the page, clear history and child views, then drop the bridge and
        // the clients before destroy. Next comes webInterface cleanup and removal from the parent,
        // and all references are nulled before super runs.
        isPaused = false
        wvX5Web?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        wvX5Web?.clearHistory()
        wvX5Web?.removeAllViews()
        wvX5Web?.removeJavascriptInterface("android")
        wvX5Web?.webChromeClient = null
        wvX5Web?.webViewClient = null
        wvX5Web?.destroy()
        webInterface?.onDestroy()
        val parent = wvX5Web?.parent as? ViewGroup
        parent?.removeView(wvX5Web)
        webChromeClient = null
        webViewClient = null
        countDownEnd = true
        wvX5Web = null
        webInterface = null
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the last built chooser so it can answer the page's file
        // callback; with no chooser nothing happens.
        webFileChooser?.onIntentResult(requestCode, resultCode, data)
    }

    /**
     * Adds the layout's own loading view to whatever the base class shows.
     */
    override fun showLoading() {
        super.showLoading()
        mBinding.loading.isVisible = true
    }


    /**
     * Hides the same loading view that showLoading makes visible.
     */
    override fun hideLoading() {
        super.hideLoading()
        mBinding.loading.isVisible = false
    }

}

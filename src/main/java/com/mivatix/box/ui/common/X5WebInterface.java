/*
 * Bridges a web page to native code: methods marked @JavascriptInterface are called from page
 * script, while progress and onFailed are called by native download code. The WebView, Activity
 * and FragmentManager are held only through weak references, so their getters can return null once
 * those objects are gone, and callers check for this. Work that touches the web view or the
 * Activity is posted to a main-looper Handler, because WebView bridge calls arrive on a background
 * thread. Asynchronous answers go back to the page by loading javascript: URLs, and CheckInstall
 * records the package name that later download callbacks are filtered by.
 */
package com.mivatix.box.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.mivatix.box.router.WebConfig;
import com.mivatix.box.utils.PageUtils;
import com.mivatix.lib.base.app.MivaTixUtil;
import com.mivatix.lib.base.helper.UserUtils;
import com.mivatix.lib.base.utils.AppUtils;
import com.mivatix.lib.base.utils.MD5Utils;
import com.mivatix.lib.base.utils.ScreenUtils;
import com.mivatix.lib.base.utils.ToastUtil;
import com.mivatix.lib.base.widgets.web.X5WebView;
import com.mivatix.sdk.app.util.PictureUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import timber.log.Timber;

public class X5WebInterface {
    public static final long TIME_INTERVAL = 1000;
    private final long mLastClickTime = 0;

    private final WeakReference<X5WebView> webView;
    private final WeakReference<Activity> reference;
    private final Handler mDeliver;
    private final WeakReference<FragmentManager> mManager;
    public ClickToDownloadListener clickToDownloadListener;
    private RxPermissions rxPermissions;
    /**
     * Set by CheckInstall and compared in progress and onFailed. Until CheckInstall runs it is
     * null, and TextUtils.equals then fails for any real package, so every download callback is
     * dropped.
     */
    private String packageName;

    public X5WebInterface(X5WebView webView, Activity activity, FragmentManager manager) {
        this.mDeliver = new Handler(Looper.getMainLooper());

        this.reference = new WeakReference<>(activity);
        this.webView = new WeakReference<>(webView);
        this.mManager = new WeakReference<>(manager);

        // The Activity must be a FragmentActivity, or this cast throws ClassCastException.
        rxPermissions = new RxPermissions((FragmentActivity) reference.get());
    }

    /**
     * Drops the permission helper and the download listener. The weak references need no clearing.
     */
    public void onDestroy() {
        if (rxPermissions != null)
            rxPermissions = null;
        clickToDownloadListener = null;
    }

    private X5WebView getWebView() {
        if (webView != null) {
            return webView.get();
        }
        return null;
    }

    private Activity getActivity() {
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    /**
     * The Activity itself serves as the Context, so this returns null once the Activity is
     * collected.
     */
    private Context getContext() {
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @JavascriptInterface
    public void backPre() {
        // Goes back in the page history when there is history, and otherwise closes the Activity.
        // Nothing happens if the web view is gone.
        mDeliver.post(new Runnable() {
            @Override
            public void run() {
                if (getWebView() != null) {
                    if (getWebView().canGoBack()) {
                        getWebView().goBack();
                    } else {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void finishPage() {
        mDeliver.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Getters like this one run directly on the bridge thread and hand their value straight back
     * to script.
     */
    @JavascriptInterface
    public long getUserID() {
        return UserUtils.getUserId();
    }

    @JavascriptInterface
    public String getDeviceId() {
        return MivaTixUtil.getXSDeviceId();
    }

    @JavascriptInterface
    public String getMsaOaid() {
        return MivaTixUtil.getXSDeviceId();
    }

    @JavascriptInterface
    public int getOSVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    @JavascriptInterface
    public String getOSVersionName() {
        return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public void createNewWeb(String url) {
        PageUtils.jumpToWeb(getContext(), new WebConfig(url));
    }

    @JavascriptInterface
    public int getVersion() {
        return AppUtils.getLocalVersion();
    }

    @JavascriptInterface
    public String getPhoneType() {
        return String.valueOf(2);
    }

    @JavascriptInterface
    public String getMd5(String input) {
        // Null or empty input returns an empty string without hashing.
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        return MD5Utils.md5(input);
    }

    @JavascriptInterface
    public void CheckInstall(String packName) {
        Timber.d("CheckInstall ->%s", packName);
        packageName = packName;
        // The answer is delivered later by calling the page function CheckInstall_Return with 1 if
        // the package is installed and 0 if not. isInstall gives the same check synchronously.
        mDeliver.post(new Runnable() {
            @Override
            public void run() {
                if (getWebView() != null) {
                    boolean isApkInstall = AppUtils.isApkInstalled(packName);
                    getWebView().loadUrl("javascript:CheckInstall_Return(" + (isApkInstall ? "1)" : "0)"));
                }
            }
        });
    }

    @JavascriptInterface
    public boolean isInstall(String packName) {
        return AppUtils.isApkInstalled(packName);
    }

    @JavascriptInterface
    public void OpenAPP(String packName) {
        Timber.d("OpenAPP ->%s", packName);
        if (getContext() != null) {
            AppUtils.startAppByPackageName(getContext(), packName);
        }
    }

    @JavascriptInterface
    public void Browser(String url) {
        Timber.d("Browser ->%s", url);
        if (getContext() != null) {
            AppUtils.jumpBrowser(getContext(), url);
        }
    }

    @JavascriptInterface
    public boolean haveGame(String string) {
        Timber.d("haveGame ->%s", string);
        // Only reports whether the argument is non-empty: "" gives false and "a" gives true.
        return !TextUtils.isEmpty(string);
    }

    //下载进度回调
    public void progress(final String packName, final int progress) {
        Timber.d("progress: ->%s  packName->%s", progress, packName);
        // Only progress for the package most recently passed to CheckInstall reaches the page.
        if (!TextUtils.equals(packageName, packName))
            return;
        // Values outside 1..100 are dropped; for example, 0 and 101 are never forwarded.
        if (progress > 0 && progress <= 100) {
            mDeliver.post(new Runnable() {
                @Override
                public void run() {
                    if (getWebView() != null) {
                        // The package name goes through toJsString, so it is embedded as a quoted
                        // string literal: com.a.b becomes "com.a.b" inside
                        // setProgress("com.a.b",42).
                        getWebView().loadUrl("javascript:setProgress(" + toJsString(packName) + "," + progress + ")");
                    }
                }
            });

        }
    }

    //下载失败
    public void onFailed(String packName, Throwable e) {
        Timber.d("onFailed: -> %s ", e != null ? e.getMessage() : "exception");
        // The package check keeps failures of other downloads from affecting this page.
        if (TextUtils.equals(packageName, packName)) {//防止其他app下载失败影响其他应用
            mDeliver.post(new Runnable() {
                @Override
                public void run() {
                    if (getWebView() != null) {
                        // A progress of -1 through the same setProgress function tells the page
                        // that the download failed.
                        getWebView().loadUrl("javascript:setProgress(" + toJsString(packName) + ",-1)");
                    }
                }
            });
            ToastUtil.showToast("下载失败");
        }
    }

    private static String toJsString(String value) {
        // Gson writes a String as a JSON string literal with quotes and escapes, which is also a
        // valid JavaScript literal. A null value becomes the bare word null.
        return new Gson().toJson(value);
    }

    private void openAppDetails() {
        if (getContext() == null)
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("你还未获取存储权限哦，现在去获取？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppUtils.jumpPermissionSetting(getContext());
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public interface ClickToDownloadListener {
        void onClick();
    }

    @JavascriptInterface
    public void savePicture(String url) {
        // An empty URL is ignored, and nothing happens unless the host is a FragmentActivity.
        if (TextUtils.isEmpty(url)) return;
        if (getActivity() instanceof FragmentActivity) {
            mDeliver.post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main thread like the other UI work, because the helper is
                    // given the Activity to request permission with.
                    PictureUtil.savePictureRequstPermission(url, (FragmentActivity) getActivity());
                }
            });
        }
    }


    //h5调用客户端 获取 statusBar高度 单位 px
    @JavascriptInterface
    public int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight();
    }

    private boolean isNeedAddBanner() {
        return false;
    }

    @JavascriptInterface
    public void jumpPage(String router, String params) {
        try {
            HashMap<String, Object> paramsMap = null;
            // A null params string passes a null map. Otherwise the JSON object is parsed into a
            // raw HashMap, where Gson turns numbers into Double, so {"id":5} yields 5.0.
            if (params != null) {
                paramsMap = new Gson().fromJson(params, HashMap.class);
            }
            PageUtils.INSTANCE.jumpPage(getContext(), router, paramsMap);
        } catch (Exception e) {
            Timber.e(e);
        }
    }


}

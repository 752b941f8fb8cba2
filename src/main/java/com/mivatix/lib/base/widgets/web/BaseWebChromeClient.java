/*
 * A WebChromeClient for the com.tencent.smtt WebView that reports page errors, judged from the
 * page title, to an optional OnErrorListener. The listener comes from the constructor or from
 * setOnErrorListener and may be null, in which case detection only logs.
 */
package com.mivatix.lib.base.widgets.web;

import android.os.Build;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import timber.log.Timber;

/**
 * <pre>
 * desc: WebChromeClient is used to handle Javascript dialogs, favicons,
 * titles, and the progress. This class is also used to handle requests for
 * things such as opening new windows, JS dialogs, and camera access.
 * </pre>
 */
public class BaseWebChromeClient extends WebChromeClient {

    private OnErrorListener onErrorListener;

    public BaseWebChromeClient(){
        super();
    }

    public BaseWebChromeClient(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }


    /**
     * 当前页面的标题，但是接口返回值里我们无法直接get 到，需要通过方法“protected void onReceivedTitle(WebView
     * view, String title) ”
     *
     * @param view  the WebView that initiated the callback.
     * @param title the title of the page
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        // The title is inspected only below API 23. A title such as "Error 404" contains "404" and
        // triggers the listener; matching is case-sensitive, so a title holding only "error" does
        // not.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && (title.contains("404") || title.contains("500") ||
                title.contains("Error"))) {
            Timber.e("onReceivedTitleError");
            if (onErrorListener != null) {
                onErrorListener.onError();
            }
        }

    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Delegates unchanged, so console messages keep the superclass handling and result.
        return super.onConsoleMessage(consoleMessage);
    }


    public interface OnErrorListener {
        void onError();
    }

}

/*
 * An abstract WebViewClient for the com.tencent.smtt WebView. It turns host lookup, connect and
 * timeout failures on the current page into a call on an optional OnErrorListener, and it cancels
 * every load whose SSL check fails. Subclasses supply the remaining navigation behaviour. The
 * listener is set by constructor or setter and is null-checked before each call.
 */
package com.mivatix.lib.base.widgets.web;

import android.annotation.TargetApi;
import android.os.Build;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.mivatix.lib.base.utils.StringUtils;

import timber.log.Timber;

/**
 * <pre>
 * desc : WebViewClient is meant to help you handle events that, as your users
 * navigate from page to page, your WebView is likely to receive
 * notifications of, such as when form data is about to be resubmitted,
 * when a URL is loading, when an error occurs,
 * and when the scale of the content changes.
 * </pre>
 */
public abstract class BaseWebViewClient extends WebViewClient {

    /**
     * Null until set; while null, matching errors are only logged.
     */
    private OnErrorListener onErrorListener;

    public BaseWebViewClient(){
        super();
    }

    public BaseWebViewClient(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }


    /**
     * @param webView              the WebView that is initiating the callback.
     * @param webResourceRequest   Object containing the details of the request.
     * @param webResourceResponse 200 etc.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest,
                                    WebResourceResponse webResourceResponse) {
        // Only forwards to the superclass, so HTTP status errors never reach the listener from
        // this class.
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    /**
     * @param errorCode 错误码，需要注意的是，这里错误码没有包括404和500
     * <p>
     * WebViewChromeClient则有onReceiverTitle，可以通过判断title包括404，error来进行互补完善。
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Errors are reported only when failingUrl equals the WebView's current URL; failures for
        // any other URL return silently.
        if (StringUtils.equals(failingUrl, view.getUrl())) {
            // Codes other than the three listed match no case and are neither logged nor reported.
            switch (errorCode) {
                case ERROR_HOST_LOOKUP:
                case ERROR_CONNECT:
                case ERROR_TIMEOUT:
                    Timber.e("onReceivedHttpError:%s", errorCode);
                    if (onErrorListener != null) {
                        onErrorListener.onError();
                    }
                    break;
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                   SslError sslError) {
        // 证书校验失败时取消加载
        sslErrorHandler.cancel();
    }


    public interface OnErrorListener {
        void onError();
    }

}

/*
 * The SDK's X5 (Tencent TBS) WebView. It turns on the settings every page here depends on:
 * JavaScript, DOM storage and file access; the hosting activity adds the rest.
 */
package com.mivatix.lib.base.widgets.web;

import android.annotation.SuppressLint;
import android.content.Context;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class X5WebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
    }
}

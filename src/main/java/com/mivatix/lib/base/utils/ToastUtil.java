/*
 * Shows centred toasts with a custom layout from any thread. Calls made off the main thread are
 * posted to a main-looper Handler, and showToastAll builds each toast there. The latest toast is
 * kept in sToast so cancelToast can dismiss it. A detach listener on the custom view clears that
 * field once the toast leaves the screen.
 */
package com.mivatix.lib.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivatix.lib.base.app.MivaTixUtil;
import com.mivatix.sdk.app.R;

/**
 * Toast工具类<br/>
 */
public class ToastUtil {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtil() {
        // Static-only class; even a reflective call to this constructor throws.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    private static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;

    }

    /**
     * 当前是否在主线程
     */
    private static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void showToast(final CharSequence message) {

        // Null or empty text returns before any hop to the main thread.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isMainThread()) {
            showToastAll(message, Toast.LENGTH_SHORT, Gravity.CENTER);
        } else {
            getMainHandler().post(() -> showToastAll(message, Toast.LENGTH_SHORT, Gravity.CENTER));
        }


    }

    public static void showToast(int resid) {

        // Zero and negative ids are dropped early; lookup failures are caught and only printed.
        if (resid <= 0) {
            return;
        }
        String text = null;
        try {
            text = Utils.getString(resid);
            if (!TextUtils.isEmpty(text)) {
                showToast(text);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No empty check here; showToastAll drops empty text after the post.
     */
    public static void showLongToast(final String message) {

        if (isMainThread()) {
            showToastAll(message, Toast.LENGTH_LONG, Gravity.CENTER);
        } else {
            getMainHandler().post(() -> showToastAll(message, Toast.LENGTH_LONG, Gravity.CENTER));
        }

    }

    private static void showToastAll(CharSequence text, int duration, int gravity) {
        if (TextUtils.isEmpty(text))
            return;

        // Every call makes a new Toast and replaces sToast without cancelling the previous one.
        sToast = Toast.makeText(Utils.getApplication(), text, duration);
        View inflate = LayoutInflater.from(MivaTixUtil.getContext()).inflate(R.layout.xs_sdk_layout_toast, null, false);
        inflate.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clearing on detach stops cancelToast from acting on a toast that is already off
                // screen; a newer toast that is still showing is kept.
                if (sToast != null && sToast.getView() == v) sToast = null;
            }
        });
        // The inflated layout must contain a TextView with id tv, which receives the text below in
        // place of the toast's default message view.
        sToast.setView(inflate);
        sToast.setDuration(duration);
        sToast.setGravity(gravity, 0, 0);
        ((TextView) sToast.getView().findViewById(R.id.tv)).setText(text);

        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            // Set to null so that a second cancelToast call does nothing.
            sToast = null;
        }
    }

}

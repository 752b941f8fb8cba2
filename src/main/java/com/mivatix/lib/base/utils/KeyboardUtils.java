/*
 * Static helpers for showing or hiding the soft keyboard and for reading, writing and clearing the
 * system clipboard. Overloads without a Context fall back to Utils.getContext() and delegate to
 * the Context versions. Those versions fetch the system service on every call and keep no state.
 * The clipboard readers trim the text, log each value through Timber, and return null when there
 * is no manager, no primary clip or no usable item.
 */
package com.mivatix.lib.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 键盘与剪贴板工具类
 */
public class KeyboardUtils {

    public static void closeKeyboard(View view) {
        closeKeyboard(Utils.getContext(), view);
    }

    /**
     * Only swaps the argument order, for callers that hold the view first.
     */
    public static void closeKeyboard(View view, Context context) {
        closeKeyboard(context, view);
    }

    /**
     * 强制关闭键盘
     */
    public static void closeKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the window token of the given view, so the view must belong to the
        // window whose keyboard is open.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void openKeyboard(View edittext) {
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) edittext.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view normally needs focus for the keyboard to appear.
        inputManager.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 复制到剪贴板
     */
    public static void copyToClipboard(String content) {
        copyToClipboard(Utils.getContext(), content);
    }

    public static String getClipData() {
        return getClipData(Utils.getContext());
    }

    public static List<String> getAllClipData() {
        return getAllClipData(Utils.getContext());
    }

    public static void clearClipboard() {
        clearClipboard(Utils.getContext());
    }

    public static String getClipData(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            if (cm.hasPrimaryClip()) {
                // 获取系统剪贴板中的内容
                ClipData clipData = cm.getPrimaryClip();
                if (clipData != null) {
                    // Only the first item is read; use getAllClipData when a clip may hold
                    // several.
                    ClipData.Item item = clipData.getItemAt(0);
                    // Items without text, such as URI-only items, fall through to the final null.
                    if (item != null && item.getText() != null) {
                        String clip = item.getText().toString().trim();
                        Timber.i("getClipData 剪贴板内容 -> %s", clip);
                        return clip;
                    }
                }
            }
        }
        return null;
    }

    public static List<String> getAllClipData(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            if (cm.hasPrimaryClip()) {
                // 获取系统剪贴板中的内容
                ClipData clipData = cm.getPrimaryClip();
                if (clipData != null) {
                    int size = clipData.getItemCount();
                    if (size > 0) {
                        // The list can come back empty when no item carries text, which differs
                        // from the null returned when there is no clip at all.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            if (item != null && item.getText() != null) {
                                String clip = item.getText().toString().trim();
                                list.add(clip);
                                Timber.i("getClipData 剪贴板内容 -> %s", clip);
                            }
                        }
                        return list;
                    }
                }
            }
        }
        return null;
    }

    public static void clearClipboard(Context context) {
        Timber.i("clearClipboard 清楚剪贴板");
        ClipboardManager cm = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData clip = null;
            // On API 29 and later the clip is cleared outright. On 28 and below it is replaced by
            // a one-item plain-text clip, so a later getClipData returns that text rather than
            // null.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                cm.clearPrimaryClip();
            } else {
                clip = ClipData.newPlainText("text", "1");
                cm.setPrimaryClip(clip);
            }
        }
    }

    public static void copyToClipboard(Context context, String content) {
        Timber.i("clearClipboard 清楚剪贴板");
        // Null or empty content returns early and leaves the current clip in place.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The label "text" is only the clip's description; content is what gets pasted.
            ClipData clip = ClipData.newPlainText("text", content);
            cm.setPrimaryClip(clip);
        }
    }
}

/*
 * Answers a web page's file input: openFileChooser starts the system content picker for the
 * accepted type, and onIntentResult, fed from the activity's onActivityResult, hands the picked
 * Uri (or Uris) to the page's callback, or null when nothing was picked, so the page can ask again.
 */
package com.mivatix.lib.base.widgets.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

/**
 * Create one per file request with newBuilder, and keep it until onIntentResult has run, because
 * that call is what answers the stored callback.
 */
public class WebFileChooser {

    /**
     * onIntentResult ignores any result carrying another request code, so the activity can pass
     * all its results here.
     */
    private static final int REQUEST_CODE = 0x3F1C;

    private final Activity activity;
    private final ValueCallback<Uri> uriValueCallback;
    /**
     * At most one callback is answered: deliver prefers this Uri[] one when both are set.
     */
    private final ValueCallback<Uri[]> uriValueCallbacks;
    private final String acceptType;
    private final boolean multiple;

    private WebFileChooser(Builder builder) {
        activity = builder.activity;
        uriValueCallback = builder.uriValueCallback;
        uriValueCallbacks = builder.uriValueCallbacks;
        WebChromeClient.FileChooserParams params = builder.fileChooserParams;
        String type = builder.acceptType;
        if (params != null && params.getAcceptTypes() != null) {
            type = TextUtils.join(",", params.getAcceptTypes());
        }
        acceptType = TextUtils.isEmpty(type) ? "*/*" : type;
        // Without params, or in any mode but MODE_OPEN_MULTIPLE, only one file may be picked.
        multiple = params != null && params.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    public void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        // "image/*,video/*" is not one MIME type: the picker gets "*/*" with the list as extra.
        String[] types = acceptType.split(",");
        if (types.length > 1) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, types);
        } else {
            intent.setType(acceptType);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // With no app able to pick content, the callback is answered with null at once, so the
            // page is not left waiting.
            deliver(null);
        }
    }

    public void onIntentResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return;
        Uri[] uris = null;
        // A cancelled pick or a result without data leaves uris null, which deliver passes on as
        // null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            // Several picks arrive as ClipData items, so these are checked first; three picked
            // files give a Uri array of length three.
            if (clip != null && clip.getItemCount() > 0) {
                uris = new Uri[clip.getItemCount()];
                for (int i = 0; i < uris.length; i++) uris[i] = clip.getItemAt(i).getUri();
            } else if (data.getData() != null) {
                uris = new Uri[]{data.getData()};
            }
        }
        deliver(uris);
    }

    private void deliver(Uri[] uris) {
        if (uriValueCallbacks != null) {
            uriValueCallbacks.onReceiveValue(uris);
        } else if (uriValueCallback != null) {
            // The single-Uri callback receives only the first of the picked Uris.
            uriValueCallback.onReceiveValue(uris == null ? null : uris[0]);
        }
    }

    /**
     * Setters return the builder for chaining; build reads whatever values are set at that moment,
     * and unset ones stay null.
     */
    public static class Builder {
        private final Activity activity;
        private ValueCallback<Uri> uriValueCallback;
        private ValueCallback<Uri[]> uriValueCallbacks;
        private String acceptType;
        private WebChromeClient.FileChooserParams fileChooserParams;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setUriValueCallback(ValueCallback<Uri> callback) {
            uriValueCallback = callback;
            return this;
        }

        public Builder setUriValueCallbacks(ValueCallback<Uri[]> callbacks) {
            uriValueCallbacks = callbacks;
            return this;
        }

        public Builder setAcceptType(String acceptType) {
            this.acceptType = acceptType;
            return this;
        }

        public Builder setFileChooserParams(WebChromeClient.FileChooserParams params) {
            fileChooserParams = params;
            return this;
        }

        public WebFileChooser build() {
            return new WebFileChooser(this);
        }
    }
}

/*
 * Downloads an image from a URL and saves it to the device album, asking for storage permission
 * first when the platform needs it. Every public entry point ends in realSavePicture, which
 * fetches and decodes the image on a new thread, then calls saveToAlbum. The result goes back
 * through a ResultListener. The overloads without a listener supply one that shows a success or
 * failure toast.
 */
package com.mivatix.sdk.app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.mivatix.lib.base.utils.ToastUtil;
import com.mivatix.lib.base.utils.Utils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * @Description 保存图片
 */
public class PictureUtil {

    /**
     * 保存图片请求权限
     * @param picUrl 图片地址
     * @param fragment fragment
     */
    public static void savePictureRequstPermission(String picUrl,Fragment fragment) {
        // Default feedback for the fragment entry point, since it takes no listener from the
        // caller.
        final ResultListener resultListener = new ResultListener(){
            @Override
            public void onSuccess() {
                ToastUtil.showToast("保存成功");
            }

            @Override
            public void onFail() {
                ToastUtil.showToast("保存失败");
            }
        };
        // From Android Q on, no write-storage permission is requested and the save starts at once.
        boolean isAboveQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (isAboveQ) {
            realSavePicture(picUrl,fragment.getContext(),resultListener);
        } else {
            // Below Q, if the user denies the permission the lambda does nothing, so neither the
            // listener nor a toast is called.
            new RxPermissions(fragment).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            realSavePicture(picUrl,fragment.getContext(),resultListener);
                        }
                    });
        }
    }

    /**
     * True only below Q and only while write-storage permission is not yet granted; on Q and later
     * it is always false.
     */
    public static boolean isNeedPermission(){
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ActivityCompat.checkSelfPermission(Utils.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 保存图片请求权限
     * @param picUrl 图片地址
     */
    public static void savePictureRequstPermission(String picUrl, FragmentActivity fragmentActivity,ResultListener resultListener) {
        boolean isAboveQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (isAboveQ) {
            // Here the application context is passed on, while the fragment overload passes
            // fragment.getContext().
            realSavePicture(picUrl,fragmentActivity.getApplicationContext(),resultListener);
        } else {
            new RxPermissions(fragmentActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            realSavePicture(picUrl,fragmentActivity.getApplicationContext(),resultListener);
                        }
                    });
        }
    }

    /**
     * 保存图片请求权限
     * @param picUrl 图片地址
     * @param fragmentActivity fragmentActivity
     */
    public static void savePictureRequstPermission(String picUrl, FragmentActivity fragmentActivity) {
        savePictureRequstPermission(picUrl,fragmentActivity,new ResultListener(){
            @Override
            public void onSuccess() {
                ToastUtil.showToast("保存成功");
            }

            @Override
            public void onFail() {
                ToastUtil.showToast("保存失败");
            }
        });
    }

    private static void realSavePicture(String picUrl,Context context,ResultListener resultListener){
        // The download runs on a new thread because Android forbids network I/O on the main
        // thread. As a result, the listener callbacks run on this worker thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    URL url = new URL(picUrl);
                    URLConnection conn = url.openConnection();
                    // A URL that does not open an HTTP connection throws ClassCastException here,
                    // which the catch below reports as onFail.
                    HttpURLConnection http = (HttpURLConnection) conn;
                    int length = http.getContentLength();
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // the content length is unknown (-1) for responses without a Content-Length header
                    BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                    // decodeStream returns null when the bytes are not a decodable image.
                    Bitmap  bm = BitmapFactory.decodeStream(bis);
                    bis.close();
                    is.close();
                    // When decoding gave null, neither onSuccess nor onFail is called.
                    if (bm != null) {
                        // The name is built from the current time, so a clock value of 1234 gives
                        // "zyb_1234.jpg". A null Uri from saveToAlbum is reported as failure.
                        Uri uri = ImageExtKt.saveToAlbum(bm, context,"zyb_"+System.currentTimeMillis()+".jpg", "download", 100);
                        if (uri==null){
                            if (null != resultListener) {
                                resultListener.onFail();
                            }
                        }else {
                            if (null != resultListener) {
                                resultListener.onSuccess();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (null != resultListener) {
                        resultListener.onFail();
                    }
                }
            }
        }).start();
    }

    /**
     * Callers should expect exactly one of these methods per successful decode, and none if
     * permission is denied or decoding gives null.
     */
    public interface ResultListener {
        void onSuccess();
        void onFail();
    }

}

/*
 * Holds one process-wide Context in a static field, so code without its own Context can read
 * string resources and the debuggable flag. init stores the Context, and getContext returns it as
 * is. getApplication fills an empty field by asking the framework through reflection. getString
 * and isAppDebug read the field directly, so init or getApplication must have run first or they
 * throw NullPointerException.
 */
package com.mivatix.lib.base.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * <pre>
 *     desc   : 工具类
 * </pre>
 */
public class Utils {

    /**
     * Throwing here keeps the class static-only, even against reflective construction.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Whatever Context is passed to init stays referenced for the life of the process, so passing
     * an Activity would keep that Activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mApplication;

    public static void init(Context application) {
        mApplication = application;
    }

    public static Context getContext() {
        return mApplication;
    }

    @SuppressLint("PrivateApi")
    public static Context getApplication() {
        // Reflection runs only while the field is empty, and a found value is cached so later
        // calls skip the lookup.
        if (mApplication == null) {
            mApplication = getApplicationByReflect();
        }

        return mApplication;
    }

    public static Application getApplicationByReflect() {
        Application application = null;
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getDeclaredMethod("currentApplication");
            currentApplication.setAccessible(true);
            application = (Application) currentApplication.invoke(null);
            Timber.d("getApplicationByReflec curApp class1: %s", application);
        } catch (Exception e) {
            Timber.d("getApplicationByReflect ActivityThread Exception: %s", e.toString());
        }

        if (application != null) {
            return application;
        }
        // The second lookup runs only on the main thread; on other threads a failed first lookup
        // returns null.
        if (isMainThread()) {
            try {
                Class appGlobals = Class.forName("android.app.AppGlobals");
                Method getInitialApplication = appGlobals.getDeclaredMethod("getInitialApplication");
                getInitialApplication.setAccessible(true);
                application = (Application) getInitialApplication.invoke(null);
                Timber.d("getApplicationByReflect curApp class2: %s", application);
            } catch (Exception e) {
                Timber.d("getApplicationByReflect AppGlobals Exception: %s", e.toString());
            }
        }

        return application;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static String getString(@StringRes int resId) {
        return mApplication.getResources().getString(resId);
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        return mApplication.getResources().getString(resId, formatArgs);
    }


    public static boolean isAppDebug() {
        // An empty package name returns false without querying the PackageManager.
        if (TextUtils.isEmpty(mApplication.getPackageName())) return false;
        try {
            PackageManager pm = mApplication.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(mApplication.getPackageName(), 0);
            // The answer comes from the FLAG_DEBUGGABLE bit of the installed application's info,
            // so it reflects the build that is actually running.
            return ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


}

/*
 * App-wide helpers: main-thread checks and posting, the main process check, the host app's name
 * and version, a picture folder for temporary images, and starting other apps, the browser or
 * this app's permission settings.
 */
package com.mivatix.lib.base.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import com.mivatix.lib.base.extensions.isInstalled
import com.mivatix.lib.base.extensions.jumpBrowser
import com.mivatix.lib.base.extensions.versionCode

object AppUtils {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun isUIThread() = Utils.isMainThread()

    @JvmStatic
    fun getMainHandler() = handler

    @JvmStatic
    fun runInUiThread(block: () -> Unit) {
        handler.post(block)
    }

    @JvmStatic
    fun isMainProcess(application: Application): Boolean {
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == null || name == application.packageName
    }

    @JvmStatic
    fun getAppName(): String? = Utils.getApplication().let { it.applicationInfo.loadLabel(it.packageManager).toString() }

    /**
     * The app's own pictures folder on external storage, or its internal files folder when that
     * is not available.
     */
    @JvmStatic
    fun getImageDir(context: Context): String =
        (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir).absolutePath

    @JvmStatic
    fun getLocalVersion() = Utils.getApplication().versionCode

    @JvmStatic
    fun isApkInstalled(packageName: String) = Utils.getApplication().isInstalled(packageName)

    @JvmStatic
    fun startAppByPackageName(context: Context, packageName: String) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let {
            context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @JvmStatic
    fun jumpBrowser(context: Context, url: String?) {
        context.jumpBrowser(url ?: return)
    }

    @JvmStatic
    fun jumpPermissionSetting(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

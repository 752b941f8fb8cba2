/*
 * Reports whether USB debugging is on together with developer mode, reading system settings
 * through the application's content resolver. closeUsb shows a dialog that can open the developer
 * settings screen so the user can turn debugging off.
 */
package com.mivatix.sdk.app.util

import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import com.mivatix.lib.base.utils.Utils
import com.mivatix.sdk.app.R

object UsbUtil {
    /**
     * 判断是否开启了usb调试（且开发者模式已打开）
     */
    @JvmStatic
    fun isEnableAdb(): Boolean {
        // A setting that is absent reads as 0, which counts as off. Debugging counts only when
        // developer mode is also on.
        val adbEnabled = Settings.Secure.getInt(Utils.getApplication()
            .contentResolver, Settings.Global.ADB_ENABLED, 0) > 0
        return adbEnabled && isDevMode()
    }

    /**
     * 判断是否打开了开发者模式
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun isDevMode(): Boolean {
        // Build.VERSION.SDK holds the API level as a string. API 17 and above read the Global
        // setting, API 16 reads the Secure one, and any lower level returns false.
        return when (Build.VERSION.SDK.toInt()) {
            in Build.VERSION_CODES.JELLY_BEAN_MR1..Int.MAX_VALUE -> {
                Settings.Secure.getInt(Utils.getApplication().contentResolver,
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
            }
            Build.VERSION_CODES.JELLY_BEAN -> {
                Settings.Secure.getInt(Utils.getApplication().contentResolver,
                    Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
            }
            else -> {
                false
            }
        }
    }

    @JvmStatic
    fun closeUsb(activity: Activity) {
        val builder = AlertDialog.Builder(activity, R.style.xs_sdk_WhiteDialog)
            .setTitle("登录失败，您的设备开启了【USB调试】请关闭后重试")
            .setMessage("点击去关闭【USB调试】（往下滑动找到USB调试并关闭）")
            .setPositiveButton("前去关闭") { dialog, _ ->
                dialog.dismiss()
                // Starting the settings screen can throw if no activity handles the intent, so the
                // error is only printed and the dialog is already gone.
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        // Button colors are set after show(), since AlertDialog buttons are not available before
        // the dialog is shown.
        builder.create().apply {
            show()
            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
        }
    }
}

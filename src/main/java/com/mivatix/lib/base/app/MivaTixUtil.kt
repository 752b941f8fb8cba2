/*
 * Holds the host Application and the bound user's identity for the SDK, and exposes its entry
 * points. The expected order is init first, then bindUser, then the home screen or fragment. init
 * stores the Application and credentials, then starts the helper modules in a fixed order.
 * getContext falls back to asking the platform for the current Application when init has not run.
 * bindUser records the user and device and registers two named actions on ModuleCommunicationBus,
 * so other modules can ask for a QR check or open a task's detail page.
 */
package com.mivatix.lib.base.app

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.mivatix.box.ui.home.HomeActivity
import com.mivatix.box.ui.home.HomeFragment
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.lib.base.utils.AppManager
import com.mivatix.lib.base.utils.IMUtil
import com.mivatix.lib.base.utils.QrCheckHelper
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.Utils
import com.mivatix.sdk.tuicore.ModuleCommunicationBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.net.URLEncoder

object MivaTixUtil {

    private var _instance: Application? = null

    /**
     * Stores the Application only the first time; later calls leave the stored value as it is. The
     * check is repeated inside the lock so two racing threads cannot both assign it.
     */
    internal fun autoInit(app: Application) {
        if (_instance == null) {
            synchronized(this) {
                if (_instance == null) {
                    _instance = app
                }
            }
        }
    }


    @JvmStatic
    fun init(app: Application?, appId: String?, secretKey: String?) {
        // 初始化
        if (appId.isNullOrEmpty()) {
            // The toast only warns and does not return, so setup below still runs with the missing
            // value.
            ToastUtil.showToast("请正确传入青禾提供的appId和secretKey")
        } else if (secretKey.isNullOrEmpty()) {
            ToastUtil.showToast("请正确传入青禾提供的appId和secretKey")
        }
        // When app is null, this relies on getContext returning the Application itself as its
        // application context, or the cast fails.
        val application = app ?: getContext() as Application
        autoInit(application)  // 显式调用自动初始化
        // Assigned directly after autoInit, so an explicitly passed app replaces any Application
        // stored earlier by getContext.
        this._instance = application
        this.appId = appId
        this.secretKey = secretKey

        // Utils gets the Application before the other modules start.
        Utils.init(application)
        ApplicationDelegate.onCreate(application)
        IMUtil.initIm()
        AppManager.init(application)
    }

    @JvmStatic
    fun getContext(): Context {
        // Same double-checked pattern as autoInit: a lock-free read first, then a re-check under
        // the lock before reflection.
        return _instance?.applicationContext ?: synchronized(this) {
            _instance?.applicationContext ?: try {
                // 未初始化时通过 ActivityThread 反射获取当前 Application
                val activityThread = Class.forName("android.app.ActivityThread")
                val method = activityThread.getDeclaredMethod("currentApplication")
                val application = method.invoke(null) as Application
                autoInit(application)
                application.applicationContext
            } catch (e: Exception) {
                // Any reflection failure is rethrown as this single IllegalStateException.
                throw IllegalStateException("MivaTixUtil context is null. Ensure SDK is integrated correctly.")
            }
        }
    }


    /**
     * These fields are filled by init and bindUser and stay null until then.
     */
    internal var appId: String? = null
    internal var secretKey: String? = null
    internal var deviceId: String? = null
    internal var appUserId: String? = null
    internal var avatarUrl: String? = null
    internal var nickName: String? = null

    @JvmStatic
    fun getXSDeviceId(): String? {
        return this.deviceId
    }

    @JvmStatic
    @JvmOverloads
    fun bindUser(
        deviceId: String?,
        userId: String?,
        avatarUrl: String? = null,
        nickName: String? = null
    ) {
        // 判断appUserId是否存在
        if (userId.isNullOrEmpty()) {
            ToastUtil.showToast("用户ID为空")
            // Both IDs must be present; otherwise nothing is stored or registered.
            return
        }
        if (deviceId.isNullOrEmpty()) {
            ToastUtil.showToast("设备ID获取失败")
            return
        }
        this.appUserId = userId
        this.deviceId = deviceId
        try {
            // Empty values become null, and others are URL-encoded, so "a b" is stored as "a+b".
            this.avatarUrl = if (avatarUrl.isNullOrEmpty()) null else URLEncoder.encode(avatarUrl, "UTF-8")
            this.nickName = if (nickName.isNullOrEmpty()) null else URLEncoder.encode(nickName, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        /*******************************设置跨模块通信能力**********************************/
        // 注册动作：扫码检查
        ModuleCommunicationBus.registerAction("qrCheck") { param, callback ->
            // 1. 校验参数类型
            val path = param as? String ?: return@registerAction // 参数类型错误静默退出

            // 2. 调用核心业务逻辑
            QrCheckHelper.qrCheck(
                path,
                { result: String ->
                    // 3. 通过 callback 返回结果给调用方
                    callback.onResult(result)
                },
                { error: String ->
                    callback.onResult(error)
                }
            )
        }

        // 注册动作：任务详情跳转
        ModuleCommunicationBus.registerAction("jump2TaskDetail") { param, _ ->
            // 1. 校验并解析参数
            val params = param as? Map<*, *> ?: return@registerAction // 参数类型错误静默退出
            // A missing or wrongly typed key gives null here, and that null is passed straight to
            // jump.
            val context = params["context"] as? Context
            val taskId = params["taskId"] as? String

            // 2. 执行跳转逻辑
            TaskDetailActivity.jump(context, taskId)
        }

    }

    @JvmStatic
    fun getHomeFragment(statusHeight: Int = -1): Fragment {
        // The default of -1 is passed through unchanged to HomeFragment.
        return HomeFragment.newInstance(statusHeight)
    }

    @JvmStatic
    fun startHomeActivity(context: Context?) {
        HomeActivity.jump(context)
    }


    /**
     * app层协程
     */
    internal val applicationScope = CoroutineScope(SupervisorJob())
}

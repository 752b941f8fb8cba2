/*
 * Application startup hook: the logger is set up in every process, while the SP migration, RxUtil
 * setup and the live-bus hook run only in the main process.
 */
package com.mivatix.lib.base.app

import android.app.Application
import com.mivatix.lib.base.logger.initLogger
import com.mivatix.lib.base.utils.AppUtils
import com.mivatix.lib.base.utils.RxUtil
import com.mivatix.lib.base.utils.SPManager
import timber.log.Timber

object ApplicationDelegate {

    fun onCreate(application: Application) {

        application.initLogger(false)
        Timber.e("onCreate, ApplicationDelegate")
        if (AppUtils.isMainProcess(application)) {
            Timber.d("onCreate MainProcess")
            // sp数据迁移
            SPManager.migrateToNewSP()

            RxUtil.init()

            initLiveBus(application)
        }
        Timber.d("onCreate end")
    }

    /**
     * Only logs; onCreate calls it solely in the main process.
     */
    fun initLiveBus(mApplication: Application) {
        Timber.d("initLiveBus")
    }
}

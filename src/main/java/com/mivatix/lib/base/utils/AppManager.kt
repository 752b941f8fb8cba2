/*
 * Tracks the SDK's own activities (those in com.mivatix packages) from their creation to their
 * destruction, so removeAll can close the whole SDK screen stack without touching the host app's
 * activities. sdkRunning tells whether the SDK home is alive.
 */
package com.mivatix.lib.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

object AppManager {

    var sdkRunning = false

    private val activities = mutableListOf<Activity>()

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity.javaClass.name.startsWith("com.mivatix.")) activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    fun removeAll() {
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
    }
}

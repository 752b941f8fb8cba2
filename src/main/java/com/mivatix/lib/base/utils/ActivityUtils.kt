/*
 * Finds the Activity a view belongs to by unwrapping its context.
 */
package com.mivatix.lib.base.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object ActivityUtils {

    @JvmStatic
    fun getActivityFromView(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}

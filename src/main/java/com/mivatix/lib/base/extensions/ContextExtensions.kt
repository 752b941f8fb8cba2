/*
 * Context helpers for colours, strings, theme attributes, opening a browser and querying packages.
 * Colour lookups fall back to black when tryOrNull yields null. Theme resolvers use the caller's
 * default when the attribute does not resolve.
 */
package com.mivatix.lib.base.extensions

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import com.mivatix.lib.base.utils.tryOrNull

@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int) = tryOrNull { ContextCompat.getColor(this, colorRes) } ?: Color.BLACK

fun Context.getColorStateListCompat(@ColorRes colorStateListRes: Int) = tryOrNull { ContextCompat.getColorStateList(this, colorStateListRes) }
    ?: ColorStateList.valueOf(Color.BLACK)

fun Context.getStringRes(@StringRes id: Int): String = resources.getString(id)

fun Application.getStringRes(@StringRes id: Int): String = resources.getString(id)

@AnyRes
fun Context.resolveThemeAttribute(
        @AttrRes attributeId: Int,
        @AnyRes defaultValue: Int = 0
) = TypedValue().let {
    // Passing true follows attribute references, so resourceId names the final resource.
    if (theme.resolveAttribute(attributeId, it, true)) it.resourceId
    else defaultValue
}

fun Context.resolveThemeBoolean(
        @AttrRes attributeId: Int,
        defaultValue: Boolean = false
) = TypedValue().let {
    if (theme.resolveAttribute(attributeId, it, true)) it.data != 0
    else defaultValue
}

@ColorInt
fun Context.resolveThemeColor(
        @AttrRes attributeId: Int,
        @ColorInt defaultValue: Int = 0
) = TypedValue().let {
    // The default applies only when resolution fails; otherwise the colour is loaded from the
    // resolved resourceId through getColorCompat, or is the literal colour the theme gives.
    if (theme.resolveAttribute(attributeId, it, true)) { if (it.resourceId != 0) getColorCompat(it.resourceId) else it.data }
    else defaultValue
}

fun Context.resolveThemeColorStateList(
        @AttrRes attributeId: Int,
        @AnyRes defaultValue: Int = 0
) = TypedValue().let {
    // Here defaultValue is a resource id, not a colour, and it is loaded the same way as a
    // resolved one.
    getColorStateListCompat(
        if (theme.resolveAttribute(attributeId, it, true)) it.resourceId
        else defaultValue
    )
}

/**
 * NEW_TASK lets this start from a non-Activity context such as Application.
 */
fun Context.jumpBrowser(url: String) = startActivity(
    Intent(
        Intent.ACTION_VIEW,
        Uri.parse(url)
    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
)

/**
 * Reports the enabled flag; a failing lookup, such as for a package that is not installed, yields
 * false.
 */
fun Context.isInstalled(packageName: String) = tryOrNull(false) {
    packageManager.getApplicationInfo(packageName, 0).enabled
} ?: false

val Context.versionCode get() = packageManager.getPackageInfo(packageName, 0).versionCode

val Context.jobScheduler: JobScheduler get() = getSystemService<JobScheduler>()!!

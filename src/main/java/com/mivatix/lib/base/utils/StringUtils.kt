/*
 * String checks: isSpace is true for null or whitespace-only text; equals compares contents.
 */
package com.mivatix.lib.base.utils

import android.text.TextUtils

object StringUtils {

    @JvmStatic
    fun isSpace(s: String?) = s.isNullOrBlank()

    @JvmStatic
    fun equals(a: CharSequence?, b: CharSequence?) = TextUtils.equals(a, b)
}

/*
 * Answers Android API-level questions for the running device by comparing Build.VERSION.SDK_INT
 * against fixed Build.VERSION_CODES constants. Each isAbove and isBefore property has a getter
 * that re-evaluates on every read through aboveAndroid or beforeAndroid. Both bounds are
 * inclusive, so on the exact level named, the matching above and before properties are both true.
 */
package com.mivatix.lib.base.utils

import android.os.Build

class VersionCodeUtil {

    companion object {
        @JvmStatic
        val isAboveR get() = aboveAndroid(Build.VERSION_CODES.R)

        @JvmStatic
        val isAboveQ get() = aboveAndroid(Build.VERSION_CODES.Q)

        @JvmStatic
        val isAboveP get() = aboveAndroid(Build.VERSION_CODES.P)

        @JvmStatic
        val isAboveO get() = aboveAndroid(Build.VERSION_CODES.O)

        @JvmStatic
        val isAboveN get() = aboveAndroid(Build.VERSION_CODES.N)

        @JvmStatic
        val isAboveM get() = aboveAndroid(Build.VERSION_CODES.M)

        @JvmStatic
        val isAboveL get() = aboveAndroid(Build.VERSION_CODES.LOLLIPOP)

        @JvmStatic
        val isAboveK get() = aboveAndroid(Build.VERSION_CODES.KITKAT)

        @JvmStatic
        val isAboveJ get() = aboveAndroid(Build.VERSION_CODES.JELLY_BEAN)

        /**
         * Example: with SDK_INT 30 (R), isBeforeR is 30 <= 30, which is true, while isBeforeQ is
         * 30 <= 29, which is false.
         */
        @JvmStatic
        val isBeforeR get() = beforeAndroid(Build.VERSION_CODES.R)

        @JvmStatic
        val isBeforeQ get() = beforeAndroid(Build.VERSION_CODES.Q)

        @JvmStatic
        val isBeforeP get() = beforeAndroid(Build.VERSION_CODES.P)

        @JvmStatic
        val isBeforeO get() = beforeAndroid(Build.VERSION_CODES.O)

        @JvmStatic
        val isBeforeN get() = beforeAndroid(Build.VERSION_CODES.N)

        @JvmStatic
        val isBeforeM get() = beforeAndroid(Build.VERSION_CODES.M)

        @JvmStatic
        val isBeforeL get() = beforeAndroid(Build.VERSION_CODES.LOLLIPOP)

        @JvmStatic
        val isBeforeK get() = beforeAndroid(Build.VERSION_CODES.KITKAT)

        @JvmStatic
        val isBeforeJ get() = beforeAndroid(Build.VERSION_CODES.JELLY_BEAN)

        /**
         * 系统版本在 version 以上，包括 version
         */
        @JvmStatic
        fun aboveAndroid(version: Int) = Build.VERSION.SDK_INT >= version

        /**
         * 系统版本在 version 以下，包括 version
         */
        @JvmStatic
        fun beforeAndroid(version: Int) = Build.VERSION.SDK_INT <= version
    }

}

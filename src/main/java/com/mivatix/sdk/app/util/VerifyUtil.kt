/*
 * Both checks return true on bad input. A phone must trim to exactly 11 characters, a password to
 * at least 8, and null fails both.
 */
package com.mivatix.sdk.app.util

object VerifyUtil {
    private const val PWD_MIN = 8

    fun errorPhone(phone: CharSequence?): Boolean {
        return phone?.trim()?.length != 11
    }

    fun errorPwd(pwd: CharSequence?): Boolean {
        return pwd == null || pwd.trim().length < PWD_MIN
    }
}

/*
 * MD5 digest of a string's UTF-8 bytes as 32 lowercase hex digits.
 */
package com.mivatix.lib.base.utils

import java.security.MessageDigest

object MD5Utils {

    @JvmStatic
    fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray())
        .joinToString("") { "%02x".format(it) }
}

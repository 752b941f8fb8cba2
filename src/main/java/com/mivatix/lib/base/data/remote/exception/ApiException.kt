/*
 * Base exception for API failures, carrying a mutable integer code with the message.
 */
package com.mivatix.lib.base.data.remote.exception

open class ApiException(var code: Int = 0, msg: String?) : Exception(msg)

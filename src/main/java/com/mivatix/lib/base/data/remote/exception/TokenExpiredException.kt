/*
 * API exception subtype for an expired login token, with the same code and message.
 */
package com.mivatix.lib.base.data.remote.exception

class TokenExpiredException(code: Int = 0, msg: String?) : ApiException(code, msg)

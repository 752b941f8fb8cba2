/*
 * IOException subtype that carries the original failure as its cause.
 */
package com.mivatix.lib.base.data.remote.interceptor

import java.io.IOException

class IOExceptionWrapper(message:String?,cause:Throwable?):IOException(message,cause)

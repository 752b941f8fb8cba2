/*
 * Envelope of every MainService response. The payload comes in data or, for some endpoints, in
 * list; code "00000" means success, any other code is a failure described by msg.
 */
package com.mivatix.lib.base.data.remote.response

class WaResponse<T>(val code: String, val msg: String?, val data: T?, val list: T?) {

    val isSuccess get() = code == "00000"
}

/*
 * Gson conversions between objects and JSON text.
 */
package com.mivatix.lib.base.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object JSONUtils {

    /**
     * One Gson with default settings serves every call, so all conversions share the same field
     * naming, null handling and type adapters.
     */
    private val gson = Gson()

    @JvmStatic
    fun objToJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> jsonToObj(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> jsonToObj(json: String?, type: Type): T = gson.fromJson(json, type)
}

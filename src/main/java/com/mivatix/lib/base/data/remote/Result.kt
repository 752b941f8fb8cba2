/*
 * A remote call's outcome is either Success with possibly-null data or Error with an exception.
 * Because the class is sealed, the when in toString needs no else branch.
 */
package com.mivatix.lib.base.data.remote

sealed class Result<out T> {

    data class Success<out T>(val data: T?) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}

/*
 * Holds an outcome as either Success with non-null data or Error with an exception; toString names
 * the case and prints its payload.
 */
package com.teldalio.teldalio.utils

sealed class EMResult<out T> {
    data class Success<out T : Any>(val data: T) : EMResult<T>()
    data class Error(val exception: Exception) : EMResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}

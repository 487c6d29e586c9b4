package com.teldalio.teldalio.utils

/**
 * State of a request a screen waits on: loading, then its result or an error message.
 */
sealed class Response<out T> {
    object Loading : Response<Nothing>()
    data class Success<out T>(val data: T) : Response<T>()
    data class Error(val message: String?) : Response<Nothing>()
}

package com.teldalio.teldalio.utils

/**
 * Result of an action a dialog waits on; only success is told apart.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
}

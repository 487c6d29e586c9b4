package com.teldalio.teldalio.utils

/**
 * Any Throwable, including Errors, becomes null, so failures look like null results.
 */
fun <T> tryOptional(expression: () -> T?): T? {
    return try {
        expression()
    } catch (ignored: Throwable) {
        null
    }
}

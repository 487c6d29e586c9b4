/*
 * Wraps one callback in a function whose behaviour depends on kind: 0 reports whether a non-null
 * String arrived, 1 returns the callback's result as text, and any other kind maps a Throwable.
 */
package app.contacts

class ResultMapper(
    private val kind: Int,
    private val callback: ((Any?) -> Any?)?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val accountName = value as String?
            callback?.invoke(accountName != null)
            Unit
        }

        1 -> {
            val payload = value
            callback!!.invoke(payload).toString()
        }

        else -> {

            val actualError = value as Throwable

            runCatching {
                val newError = callback!!.invoke(value) as Throwable

                val isTransportError =
                    actualError.message == newError.message ||
                            newError.message == actualError.toString()

                // The mapped error is kept only when its message matches the original's message or
                // toString. Otherwise, or if the callback is null or returns a non-Throwable, the
                // result is null.
                val updatedError = if (isTransportError) newError else null

                updatedError
            }.getOrNull()
        }
    }
}

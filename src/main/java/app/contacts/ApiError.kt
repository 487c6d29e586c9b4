package app.contacts

/**
 * A failed backend request: the message, and a code telling the case apart (0 no token, 2 a failed
 * or empty response) where the caller gives one.
 */
class ApiError(message: String, val code: Int = 0) : Exception(message)

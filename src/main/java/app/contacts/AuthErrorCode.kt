package app.contacts

/**
 * The outcome of signing in with a typed code, as SwitchLambda reports it to LoginResultHandler:
 * validated, a wrong code (INVALID_VERIFICATION_CODE), a blocked user (USER_BLOCKED_CODE) or any
 * other error.
 */
enum class AuthErrorCode {
    VALIDATED,
    INVALID_CODE,
    USER_BLOCKED,
    ERROR,
}

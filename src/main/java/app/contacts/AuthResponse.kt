package app.contacts

/**
 * The outcome of a phone verification step, handed with the phone number (or credential) to the
 * login and phone-change handlers.
 */
enum class AuthResponse {
    SUCCESS,
    FAIL,
}

package app.call

/**
 * Outcome of the Pro entitlement check; callers branch on the ordinal (0 error, 1 subscribed,
 * 2 not subscribed).
 */
enum class PermissionCheckResult {
    ERROR,
    SUBSCRIBED,
    UNSUBSCRIBED
}

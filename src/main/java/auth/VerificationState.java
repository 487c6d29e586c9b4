package auth;

/**
 * What asking for a phone code led to: CodeSentState, ErrorState, NewUserState or
 * ExistingUserResult (app.auth), told apart by LoginCodeStateCollector.
 */
public abstract class VerificationState {
}

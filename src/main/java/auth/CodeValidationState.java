package auth;

/**
 * What checking the typed code led to: NewUserPrompt, ExistingUserState, BlockedUserState,
 * InvalidCodeState or GenericErrorState (app.auth), told apart by LoginCodeStateCollector.
 */
public abstract class CodeValidationState {
}

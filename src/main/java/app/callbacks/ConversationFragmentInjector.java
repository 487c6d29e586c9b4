package app.callbacks;

/**
 * Injector of QuickChatFragment; ConversationFragment casts the fragment component to it.
 */
public interface ConversationFragmentInjector {
}

package app.quickchat;

/**
 * Injector of QuickChatFragment; BaseHiltFragment casts the fragment component to it.
 */
public interface QuickChatFragmentInjector {
}

package app.quickchat;

/**
 * Injector of QuickChatDetailsFragment; HiltInjectedFragment variant 2 casts the fragment component to it.
 */
public interface PlatformContactsCont {
}

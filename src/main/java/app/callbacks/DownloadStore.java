package app.callbacks;

/**
 * Injector of ChatsListFragment; HiltInjectedFragment variant 0 casts the fragment component to it.
 */
public interface DownloadStore {
}

package app.callbacks;

/**
 * Injector of ChatFragment; HiltBaseFragment casts the fragment component to it.
 */
public interface GetBlockedCont {
}

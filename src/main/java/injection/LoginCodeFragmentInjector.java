package injection;

/**
 * Injector of LoginCodeFragment; the fragment casts its component to it.
 */
public interface LoginCodeFragmentInjector {
}

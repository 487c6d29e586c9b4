/*
 * Empty marker interface; HiltInjectedFragment casts its component to it for variant 1.
 */
package app.callbacks;

public interface FragmentCallbacks {
}

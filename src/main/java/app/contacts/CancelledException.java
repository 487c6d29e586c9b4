package app.contacts;

/**
 * Checked exception carrying a message and no cause.
 */
public final class CancelledException extends Exception {
    public CancelledException(String message) {
        super(message);
    }
}

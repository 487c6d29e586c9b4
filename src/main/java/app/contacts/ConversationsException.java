/*
 * Checked exception for a failed conversations fetch that keeps the numeric failure code.
 */
package app.contacts;

public final class ConversationsException extends Exception {
    public final long code;

    public ConversationsException(long code) {
        super("Failed to get conversations");
        this.code = code;
    }
}

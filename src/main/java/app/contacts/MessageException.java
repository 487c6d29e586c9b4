/*
 * Checked exception whose message must be non-null; the check runs after the superclass
 * constructor.
 */
package app.contacts;

public final class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    }
}

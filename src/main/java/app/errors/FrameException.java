/*
 * Abstract checked base for frame errors, requiring a message and allowing an optional cause.
 */
package app.errors;

public abstract class FrameException extends Exception {
    public FrameException(String str, Throwable th) {
        super(str, th);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
    }
}

package app.errors;

import u1.f_2;

/**
 * Abstract base for frame errors, built from a message and a cause.
 */
public abstract class FrameException extends f_2 {
    public FrameException(String str, Throwable th) {
        super(str, th);
        xh.a_2.X(str, "message");
    }
}

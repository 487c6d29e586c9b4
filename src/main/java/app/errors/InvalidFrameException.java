package app.errors;

import io.ktor.websocket.q_2;

public final class InvalidFrameException extends FrameException {
    public InvalidFrameException(String str) {
        super(str, null);
        xh.a_2.X(str, "message");
    }

    /**
     * Both constructors pass a null cause to the base class.
     */
    public InvalidFrameException(String message, q_2 frame) {
        super(message, null);
        xh.a_2.X(message, "message");
        xh.a_2.X(frame, "frame");
    }
}

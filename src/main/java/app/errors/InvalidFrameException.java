/*
 * Frame error raised with a message only; both constructors pass a null cause and reject a null
 * message, and the second also rejects a null Frame.
 */
package app.errors;

import io.ktor.websocket.Frame;

public final class InvalidFrameException extends FrameException {
    public InvalidFrameException(String str) {
        super(str, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
    }

    public InvalidFrameException(String message, Frame frame) {
        super(message, null);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frame, "frame");
    }
}

/*
 * Continuation for MessageRepository.replyToMessage. Besides result and label, it has fields for
 * two ints (I$0, I$1), a MessageRepository, two Strings and an Instant. On resume it stores the
 * value, sets label's sign bit, and re-enters replyToMessage with zero and null arguments.
 */
package app.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.time.Instant;

public final class SuspendStepTwelve extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int label;
    public MessageRepository L$0;
    public String L$1;
    public Instant L$2;
    public String L$3;
    public Object result;
    public final MessageRepository this$0;

    public SuspendStepTwelve(MessageRepository messageRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.replyToMessage(0, 0, null, null, null, this);
    }
}

/*
 * Continuation for MessageRepository.getConversationMessages: it stores the resumed value in
 * result, sets label's sign bit, and calls getConversationMessages again with two zero arguments
 * and itself as the continuation.
 */
package app.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStepSix extends ContinuationImpl {
    public int label;
    public Object result;
    public final MessageRepository this$0;

    public SuspendStepSix(MessageRepository messageRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getConversationMessages(0, 0, this);
    }
}

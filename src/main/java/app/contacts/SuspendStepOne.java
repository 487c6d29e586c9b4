package app.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for createConversation; the sign bit set on label marks it as resuming when it is
 * re-entered.
 */
public final class SuspendStepOne extends ContinuationImpl {
    public int label;
    public Object result;
    public final MessageRepository this$0;

    public SuspendStepOne(MessageRepository messageRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createConversation(null, this);
    }
}

package app.contacts;

import ai.c_2;
import yh.e_2;

/**
 * Continuation for getConversationMessages; the sign bit set on label marks it as resuming when
 * that method is re-entered.
 */
public final class SuspendStepSix extends c_2 {
    public int label;
    public Object result;
    public final MessageRepository this$0;

    public SuspendStepSix(MessageRepository messageRepository, e_2 continuation) {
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

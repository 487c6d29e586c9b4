package app.contacts;

import ai.c_2;
import yh.e_2;

/**
 * Continuation for sendMessage; the sign bit set on label marks it as resuming when sendMessage is
 * re-entered.
 */
public final class SuspendStepOne extends c_2 {
    public int label;
    public Object result;
    public final MessageRepository this$0;

    public SuspendStepOne(MessageRepository messageRepository, e_2 continuation) {
        super(continuation);
        this.this$0 = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendMessage(null, this);
    }
}

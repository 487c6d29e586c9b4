package app.contacts;

import ai.c_2;
import yh.e_2;

/**
 * Continuation for blockContact; the sign bit set on label marks it as resuming when blockContact
 * is re-entered.
 */
public final class SuspendStepFifteen extends c_2 {
    public int label;
    public Object result;
    public final ContactsService this$0;

    public SuspendStepFifteen(ContactsService contactsService, e_2 continuation) {
        super(continuation);
        this.this$0 = contactsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.blockContact(null, this);
    }
}

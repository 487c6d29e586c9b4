package app.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for getPlatformContacts; the sign bit set on label marks it as resuming when it is
 * re-entered.
 */
public final class SuspendStepNineteen extends ContinuationImpl {
    public int label;
    public Object result;
    public final ContactsService this$0;

    public SuspendStepNineteen(ContactsService contactsService, Continuation continuation) {
        super(continuation);
        this.this$0 = contactsService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getPlatformContacts(null, this);
    }
}

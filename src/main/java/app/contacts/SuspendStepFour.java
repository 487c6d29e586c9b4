package app.contacts;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation for getTranslationLanguages; the sign bit set on label marks it as resuming when it
 * is re-entered.
 */
public final class SuspendStepFour extends ContinuationImpl {
    public int label;
    public Object result;
    public final app.contacts.UserRepository this$0;

    public SuspendStepFour(app.contacts.UserRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTranslationLanguages(this);
    }
}

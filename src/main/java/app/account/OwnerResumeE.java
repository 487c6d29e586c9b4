/*
 * Holds the paused state of MessageRepository.fetchPage with no extra slots; invokeSuspend stores
 * the resumed value, flags label and calls fetchPage again with itself as continuation.
 */
package app.account;

public final class OwnerResumeE extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public final MessageRepository owner;
    public Object result;
    public int label;

    public OwnerResumeE(MessageRepository owner, kotlin.coroutines.Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // The low bits of label are left as they were.
        label = label | 0x80000000;
        return owner.fetchPage(0, 0, this);
    }
}

/*
 * Holds the paused state of MessageRepository.markRead, with slots for a count and an index.
 * invokeSuspend stores the resumed value in result, sets label's top bit and re-enters markRead
 * with this object as continuation.
 */
package app.account;

import kotlin.coroutines.Continuation;

public final class OwnerResumeJ extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public final MessageRepository owner;
    public Object result;
    public int label;
    public int savedCount;
    public MessageRepository savedOwner;
    public int savedIndex;

    public OwnerResumeJ(MessageRepository owner, Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Only the sign bit changes; the step held in the low bits survives.
        label = label | 0x80000000;
        return owner.markRead(0, 0, this);
    }
}

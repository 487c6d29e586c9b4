/*
 * Holds the paused state of MessageRepository.uploadMessage, with slots for a timestamp, a saved
 * value, min, max and index. invokeSuspend stores the resumed value in result, sets label's top
 * bit, then calls uploadMessage again passing itself as continuation.
 */
package app.account;

import java.time.Instant;

public final class InstantResumeN extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public Instant timestamp;
    public Object savedValue;
    public final MessageRepository owner;
    public Object result;
    public int label;
    public MessageRepository savedOwner;
    public Comparable savedMax;
    public int savedIndex;
    public Comparable savedMin;

    public InstantResumeN(MessageRepository owner, kotlin.coroutines.Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        // Whatever uploadMessage returns is handed back unchanged to the code that resumed this
        // continuation.
        return owner.uploadMessage(0, null, null, null, null, this);
    }
}

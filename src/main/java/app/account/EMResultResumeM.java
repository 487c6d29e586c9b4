/*
 * Holds the paused state of MessageRepository.getMyConversations; each invokeSuspend call stores
 * the resumed value in result, marks label, and calls getMyConversations again with this object as
 * its continuation.
 */
package app.account;

import com.teldalio.teldalio.utils.EMResult;

public final class EMResultResumeM extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public final MessageRepository owner;
    public EMResult emResult;
    public Object result;
    public int label;
    public MessageRepository savedOwner;

    public EMResultResumeM(MessageRepository owner, kotlin.coroutines.Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // OR-ing in the top bit leaves the low bits alone, so a label of 2 becomes 0x80000002 and
        // still reads 2 underneath.
        label = label | 0x80000000;
        return owner.getMyConversations(this);
    }
}

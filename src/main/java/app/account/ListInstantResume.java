/*
 * Holds the paused state of MessageRepository.syncConversations, with slots for a list of items, a
 * timestamp, a flag, a second list and a count. invokeSuspend keeps the resumed value, sets
 * label's top bit and re-enters syncConversations with itself as continuation.
 */
package app.account;

import java.time.Instant;
import java.util.List;

public final class ListInstantResume extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public List items;
    public Instant timestamp;
    public final MessageRepository owner;
    public Object result;
    public boolean savedFlag;
    public List savedList;
    public int label;
    public int savedCount;
    public MessageRepository savedOwner;

    public ListInstantResume(MessageRepository owner, kotlin.coroutines.Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // A label of 1 becomes 0x80000001 here; the low bits are untouched.
        label = label | 0x80000000;
        return owner.syncConversations(0, null, null, false, null, this);
    }
}

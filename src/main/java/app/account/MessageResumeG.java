/*
 * Holds the paused state of MessageRepository.retryMessage, with slots for a message, a count and
 * an index. invokeSuspend keeps the resumed value, sets label's top bit, then calls retryMessage
 * again passing this object as continuation.
 */
package app.account;

import com.teldalio.teldalio.models.Message;

public final class MessageResumeG extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public Message message;
    public final MessageRepository owner;
    public Object result;
    public int label;
    public int savedCount;
    public MessageRepository savedOwner;
    public int savedIndex;

    public MessageResumeG(MessageRepository owner, kotlin.coroutines.Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        // The owner is fixed at construction, so every resumption calls back into that same
        // repository.
        return owner.retryMessage(0, 0, this);
    }
}

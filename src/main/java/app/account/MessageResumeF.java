/*
 * Holds the paused state of MessageRepository.sendMessage, with slots for a message, a saved
 * value, a count and an index. invokeSuspend stores the resumed value in result, sets label's top
 * bit and re-enters sendMessage with itself as continuation.
 */
package app.account;

import com.teldalio.teldalio.models.Message;

public final class MessageResumeF extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public Message message;
    public final MessageRepository owner;
    public Object result;
    public Object savedValue;
    public int label;
    public int savedCount;
    public MessageRepository savedOwner;
    public int savedIndex;

    public MessageResumeF(MessageRepository owner, kotlin.coroutines.Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // The low bits of label are preserved by the OR.
        label = label | 0x80000000;
        return owner.sendMessage(null, 0, 0, this);
    }
}

/*
 * Holds the paused state of MessageRepository.sendAttachment, with slots for a uri, a timestamp, a
 * name and a count. invokeSuspend stores the resumed value, sets label's top bit and re-enters
 * sendAttachment with itself as continuation.
 */
package app.account;

import android.net.Uri;

import java.time.Instant;

public final class UriInstantResume extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public Uri uri;
    public Instant timestamp;
    public String savedName;
    public final MessageRepository owner;
    public Object result;
    public int label;
    public MessageRepository savedOwner;
    public int savedCount;

    public UriInstantResume(MessageRepository owner, kotlin.coroutines.Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // OR-ing in the top bit turns a label of 1 into 0x80000001 and leaves the low bits as they
        // were.
        label = label | 0x80000000;
        return owner.sendAttachment(0, null, null, null, this);
    }
}

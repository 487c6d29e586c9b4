/*
 * Holds the paused state of UserSessionRepository.uploadAvatar; invokeSuspend stores the resumed
 * value, sets label's top bit and calls uploadAvatar again with itself as continuation.
 */
package app.account;

public final class ResumeOwnerX extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public final UserSessionRepository owner;
    public Object result;
    public int label;
    public UserSessionRepository savedOwner;

    public ResumeOwnerX(UserSessionRepository owner, kotlin.coroutines.Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Only the sign bit is added; the low bits of label are kept.
        label = label | 0x80000000;
        return owner.uploadAvatar(null, this);
    }
}

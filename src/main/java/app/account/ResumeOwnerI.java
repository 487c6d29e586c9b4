/*
 * Holds the paused state of UserSessionRepository.updateUser; invokeSuspend stores the resumed
 * value, flags label and re-enters updateUser with this object as continuation.
 */
package app.account;

public final class ResumeOwnerI extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public final UserSessionRepository owner;
    public Object result;
    public int label;
    public UserSessionRepository savedOwner;

    public ResumeOwnerI(UserSessionRepository owner, kotlin.coroutines.Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // The OR adds only the top bit, keeping label's low bits.
        label = label | 0x80000000;
        return owner.updateUser(null, this);
    }
}

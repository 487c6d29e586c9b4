/*
 * Holds the paused state of UserSessionRepository.syncContacts; invokeSuspend keeps the resumed
 * value, flags label and re-enters syncContacts with this object as its continuation.
 */
package app.account;

import kotlin.coroutines.Continuation;

public final class ResumeOwnerT extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public final UserSessionRepository owner;
    public Object result;
    public int label;
    public UserSessionRepository savedOwner;

    public ResumeOwnerT(UserSessionRepository owner, Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // The low bits of label keep their step value; only the top bit is added.
        label = label | 0x80000000;
        return owner.syncContacts(null, this);
    }
}

/*
 * Holds the paused state of ContactSyncRepository.setBlockUnknownUsers; invokeSuspend keeps the
 * resumed value in result, sets label's top bit and calls setBlockUnknownUsers again, passing
 * itself as continuation.
 */
package app.account;

import kotlin.coroutines.Continuation;

public final class ResumeOwnerA extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public final ContactSyncRepository owner;
    public Object result;
    public int label;
    public ContactSyncRepository savedOwner;

    public ResumeOwnerA(ContactSyncRepository owner, Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // A label of 1 becomes 0x80000001 here, with the low bits unchanged.
        label = label | 0x80000000;
        return owner.setBlockUnknownUsers(false, this);
    }
}

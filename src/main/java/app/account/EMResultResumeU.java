/*
 * Holds the paused state of UserSessionRepository.fetchCurrentUser, with an emResult slot and a
 * savedOwner slot. invokeSuspend records the resumed value, flags label, and re-enters
 * fetchCurrentUser with itself as continuation.
 */
package app.account;

import com.teldalio.teldalio.utils.EMResult;
import kotlin.coroutines.Continuation;

public final class EMResultResumeU extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public final UserSessionRepository owner;
    public EMResult emResult;
    public Object result;
    public int label;
    public UserSessionRepository savedOwner;

    public EMResultResumeU(UserSessionRepository owner, Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Only the sign bit is added; the lower bits of label keep whatever value they held.
        label = label | 0x80000000;
        return owner.fetchCurrentUser(this);
    }
}

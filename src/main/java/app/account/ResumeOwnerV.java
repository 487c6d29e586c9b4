/*
 * Holds the paused state of UserSessionRepository.fetchTranslationLanguages; invokeSuspend stores
 * the resumed value in result, sets label's top bit and calls fetchTranslationLanguages again with
 * itself as continuation.
 */
package app.account;

import kotlin.coroutines.Continuation;

public final class ResumeOwnerV extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public final UserSessionRepository owner;
    public Object result;
    public int label;
    public UserSessionRepository savedOwner;

    public ResumeOwnerV(UserSessionRepository owner, Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // A label of 2 becomes 0x80000002, its low bits still reading 2.
        label = label | 0x80000000;
        return owner.fetchTranslationLanguages(this);
    }
}

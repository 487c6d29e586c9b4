/*
 * Holds the paused state of UserSessionRepository.updateUserLocale along with a locale slot;
 * invokeSuspend stores the resumed value, flags label and calls updateUserLocale again with this
 * object as continuation.
 */
package app.account;

import java.util.Locale;

public final class LocaleResumeY extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public Locale locale;
    public final UserSessionRepository owner;
    public Object result;
    public int label;
    public UserSessionRepository savedOwner;

    public LocaleResumeY(UserSessionRepository owner, kotlin.coroutines.Continuation continuation2)
    {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Setting only the top bit keeps the step number in label's low bits.
        label = label | 0x80000000;
        return owner.updateUserLocale(null, this);
    }
}

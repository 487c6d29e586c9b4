/*
 * Holds the state of SupportedLanguagesLoader.loadSupportedLanguages across suspension, where
 * target and loader keep loader references for the resumed call alongside the result and the
 * label.
 */
package app.call;

public final class LoadSupportedLanguagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SupportedLanguagesLoader target;
    public SupportedLanguagesLoader loader;
    public Object result;
    public int label;
    public final SupportedLanguagesLoader owner;

    public LoadSupportedLanguagesContinuation(SupportedLanguagesLoader loader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call below as resuming this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.loadSupportedLanguages(this);
    }
}

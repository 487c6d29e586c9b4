/*
 * A coroutine body that registers the forward message screen's result observer. When run, it
 * subscribes to the view model's result state LiveData for the lifecycle of the fragment's view
 * and passes each value through ForwardMessageResultHandler. It never suspends, so it returns Unit
 * as soon as the observer is registered.
 */
package app.callbacks;

import com.teldalio.teldalio.fragments.main.ForwardMessageFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.observer.FunctionObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ForwardMessagesCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final ForwardMessageFragment fragment;

    public ForwardMessagesCollector(ForwardMessageFragment forwardMessageFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = forwardMessageFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance holding the same fragment, as SuspendLambda needs one
        // per continuation.
        return new ForwardMessagesCollector(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((ForwardMessagesCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with is a failed Result. On the first run the value is
        // Unit, so this check passes.
        kotlin.ResultKt.throwOnFailure(obj);
        // read for its class-initialisation side effect
        int marker = ForwardMessageFragment.DEFAULT_INDEX;
        ForwardMessageFragment forwardMessageFragment = this.fragment;
        LiveData liveData = forwardMessageFragment.getViewModel().getResultState();
        // Tying the observer to the view's lifecycle lets LiveData drop it when the view is
        // destroyed, so a newly created view only gets results if this body runs again.
        LifecycleOwner viewLifecycleOwner = forwardMessageFragment.getViewLifecycleOwner();
        kotlin.jvm.functions.Function1 forwardChatsUpdater = new ForwardMessageResultHandler(forwardMessageFragment);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(4, forwardChatsUpdater));
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that, when started, subscribes the fragment's view to the view model's
 * conversations LiveData and then finishes at once. create binds a fresh instance to the same
 * fragment for each launch, invoke runs that instance, and invokeSuspend does the work without
 * suspending. The observer is a ChatsListCallback wrapped in a FunctionObserver and tied to the
 * view lifecycle owner, so LiveData stops delivering once the fragment's view is destroyed.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.teldalio.teldalio.fragments.main.ChatsListFragment;

import app.observer.FunctionObserver;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChatsListObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatsListFragment this$0;

    public ChatsListObserveCoroutine(ChatsListFragment chatsListFragment, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.this$0 = chatsListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChatsListObserveCoroutine(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatsListObserveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any observer is
        // registered.
        ResultKt.throwOnFailure(obj);
        LiveData liveData = this.this$0.getViewModel().getConversations();
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // this must run while the view exists.
        LifecycleOwner viewLifecycleOwner = this.this$0.getViewLifecycleOwner();
        ChatsListCallback observerFunction = new ChatsListCallback(2, this.this$0);
        // Each run adds another observer; launching this body twice registers two.
        liveData.observe(viewLifecycleOwner, new FunctionObserver(1, observerFunction));
        return Unit.INSTANCE;
    }
}

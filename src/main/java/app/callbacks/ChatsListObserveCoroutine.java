package app.callbacks;

import androidx.lifecycle.LifecycleOwner;

import com.teldalio.teldalio.fragments.main.ChatsListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that starts observing the fragment's conversation list. It captures only the
 * fragment, so create() can rebuild it for each new continuation.
 */
public final class ChatsListObserveCoroutine extends ai.h_2 implements Function2 {
    public final ChatsListFragment this$0;

    public ChatsListObserveCoroutine(ChatsListFragment chatsListFragment, yh.e_2 continuation) {
        super(2, continuation);
        this.this$0 = chatsListFragment;
    }

    @Override
    public final yh.e_2 create(Object obj, yh.e_2 continuation) {
        return new ChatsListObserveCoroutine(this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Always builds a fresh instance before running, so no state carries over between
        // invocations.
        return ((ChatsListObserveCoroutine) create((wk.c0_2) obj, (yh.e_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zh.a_2 coroutineSingletons = zh.a_2.COROUTINE_SUSPENDED;
        ab.m1_2.X(obj);
        int i10 = ChatsListFragment.initialValue;
        androidx.lifecycle.h0_2 liveData = this.this$0.getViewModel().conversations;
        LifecycleOwner viewLifecycleOwner = this.this$0.getViewLifecycleOwner();
        ChatsListObserverFunction observerFunction = new ChatsListObserverFunction(this.this$0, 2);
        // Observes through the view's lifecycle owner rather than the fragment itself, so
        // observation follows the view's lifetime.
        liveData.observe(viewLifecycleOwner, new w3.i_2(1, observerFunction));
        // Completes without suspending; COROUTINE_SUSPENDED is never returned.
        return Unit.INSTANCE;
    }
}

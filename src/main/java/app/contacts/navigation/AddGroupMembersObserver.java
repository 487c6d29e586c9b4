/*
 * Coroutine body that subscribes a callback to the contacts LiveData of an
 * AddGroupMembersFragment's view model. create builds a fresh instance for each launch, bound to
 * the same fragment. invoke creates one and runs invokeSuspend, which registers a FunctionObserver
 * wrapping an AddGroupMembersCallback. The body never suspends: it returns Unit as soon as the
 * observer is attached.
 */
package app.contacts.navigation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import app.observer.FunctionObserver;
import com.teldalio.teldalio.fragments.main.contacts.AddGroupMembersFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class AddGroupMembersObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddGroupMembersFragment fragment;

    public AddGroupMembersObserver(AddGroupMembersFragment addGroupMembersFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addGroupMembersFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddGroupMembersObserver(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast. The work depends solely on the fragment captured when
        // this object was built.
        return ((AddGroupMembersObserver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before any observer is attached.
        ResultKt.throwOnFailure(obj);
        AddGroupMembersFragment addGroupMembersFragment = this.fragment;
        LiveData liveData = addGroupMembersFragment.getViewModel().getContacts();
        // Observing with the view lifecycle owner removes the observer when the fragment's view is
        // destroyed. getViewLifecycleOwner throws if the view does not exist, so this must run
        // while the view is alive.
        LifecycleOwner viewLifecycleOwner = addGroupMembersFragment.getViewLifecycleOwner();
        AddGroupMembersCallback callback = new AddGroupMembersCallback(addGroupMembersFragment, 1);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(8, callback));
        return Unit.INSTANCE;
    }
}

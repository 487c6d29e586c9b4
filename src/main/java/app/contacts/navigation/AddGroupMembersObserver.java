package app.contacts.navigation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.h0_2;
import app.observer.FunctionObserver;
import com.teldalio.teldalio.fragments.main.contacts.AddGroupMembersFragment;
import core.Continuation2;
import coroutines.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ktx.ViewFinder;
import lambdas.ContinuationImpl2;
import scope.CoroutineScope;

/**
 * Coroutine body that starts watching the contacts list of the add-group-members view model for
 * the lifetime of the fragment's view.
 */
public final class AddGroupMembersObserver extends ContinuationImpl2 implements Function2 {
    public final AddGroupMembersFragment fragment;

    public AddGroupMembersObserver(AddGroupMembersFragment addGroupMembersFragment, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = addGroupMembersFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AddGroupMembersObserver(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once
        // with Unit.
        return ((AddGroupMembersObserver) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked for failure first. The body never suspends, so it
        // finishes in one step.
        ViewFinder.throwOnFailure(obj);
        int init = AddGroupMembersFragment.classInit;
        AddGroupMembersFragment addGroupMembersFragment = this.fragment;
        h0_2 liveData = addGroupMembersFragment.getViewModel().contacts;
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        LifecycleOwner viewLifecycleOwner = addGroupMembersFragment.getViewLifecycleOwner();
        AddGroupMembersCallback callback = new AddGroupMembersCallback(addGroupMembersFragment, 1);
        liveData.observe(viewLifecycleOwner, new FunctionObserver(8, callback));
        return Unit.INSTANCE;
    }
}

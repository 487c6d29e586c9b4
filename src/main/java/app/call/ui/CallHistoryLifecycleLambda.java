/*
 * Coroutine body that, when run, observes the history view model's call list for as long as the
 * fragment's view lives. Each value is forwarded through a FunctionObserver wrapping
 * CallHistoryLambda kind 2. The body never suspends and finishes with Unit.
 */
package app.call.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.observer.FunctionObserver;

import com.teldalio.teldalio.fragments.main.calls.CallHistoryFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class CallHistoryLifecycleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CallHistoryFragment fragment;

  public CallHistoryLifecycleLambda(CallHistoryFragment fragment, Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    int historyIndex = CallHistoryFragment.defaultIndex;
    LiveData g = this.fragment.getViewModel().calls;
    LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
    CallHistoryLambda CallHistoryLambdahistoryLambda = new CallHistoryLambda(this.fragment, 2);
    // Binding to the view lifecycle owner makes LiveData drop the observer when the view is
    // destroyed. Each run of this body adds one more observer.
    g.observe(viewLifecycleOwner, new FunctionObserver(7, CallHistoryLambdahistoryLambda));

    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new CallHistoryLifecycleLambda(this.fragment, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Follows the suspend-lambda pattern: create builds a fresh instance for the given
    // continuation, and its body then runs at once with Unit as the resume value.
    CallHistoryLifecycleLambda lambda = (CallHistoryLifecycleLambda) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    return lambda.invokeSuspend(unit);
  }
}

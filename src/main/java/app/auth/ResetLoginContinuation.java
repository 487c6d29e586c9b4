/*
 * Coroutine body that starts the login flow again on a LoginViewModel, passing the view model's
 * own error events and null for the other two arguments. create copies the captured view model
 * into a new instance for each launch, and invoke chains create and invokeSuspend, so every run
 * starts from a fresh continuation. The body has no suspension point and finishes in one call,
 * returning Unit.
 */
package app.auth;

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetLoginContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;

    public ResetLoginContinuation(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ResetLoginContinuation(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetLoginContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered as the resume value is rethrown before any login work starts.
        ResultKt.throwOnFailure($result);
        LoginViewModel loginViewModel = this.viewModel;
        LoginViewModel.launchLogin(loginViewModel, null, loginViewModel.getErrorEvents(), null);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that checks a phone verification code against a verification ID by signing in
 * with a credential built from the two. It then reports the outcome to a LoginResultHandler bound
 * to the view model. create copies the view model, code and ID into a new instance, and invoke
 * runs it at once. The handler gets INVALID_CODE when sign-in fails, VALIDATED with the token when
 * a token is fetched, and ERROR with null when the token fetch fails.
 */
package app.auth;

import app.contacts.AuthErrorCode;
import app.contacts.AuthManager;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthProvider;
import com.teldalio.teldalio.utils.EMResult;

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class VerifyCodeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String code;
    public final LoginViewModel viewModel;
    public final String verificationId;

    public VerifyCodeContinuation(LoginViewModel loginViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loginViewModel;
        this.code = str;
        this.verificationId = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoginViewModel loginViewModel = this.viewModel;
        String str = this.code;
        String str2 = this.verificationId;
        return new VerifyCodeContinuation(loginViewModel, str, str2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VerifyCodeContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        LoginViewModel loginViewModel = this.viewModel;
        AuthManager authService = loginViewModel.getFirebaseService();
        LoginResultHandler loginResultHandler = new LoginResultHandler(loginViewModel, 4);
        // Calling getClass on the service throws NullPointerException at once if
        // getFirebaseService returned null, before any credential is built.
        authService.getClass();
        String code = this.code;
        // Code and ID are both checked for null before the credential is built; a null value
        // throws here instead of inside the sign-in call.
        Intrinsics.checkNotNullParameter(code, "code");
        String verificationId = this.verificationId;
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        // getCredential takes verificationId first, then code. Sign-in completes asynchronously
        // through the callback, and this coroutine returns without waiting.
        // A failed sign-in with the typed code counts as a wrong code. On success the user's ID
        // token, the backend's access token, is saved before the user is looked up.
        authService.signInWithCredential(PhoneAuthProvider.getCredential(verificationId, code), result -> {
            if (!(result instanceof EMResult.Success)) {
                loginResultHandler.invoke(AuthErrorCode.INVALID_CODE, null);
                return Unit.INSTANCE;
            }
            ((FirebaseUser) ((EMResult.Success) result).getData()).getIdToken(false).addOnCompleteListener(task -> {
                // A failed task gives null, which saveAccessToken receives as it is; the handler
                // then gets ERROR with null, while any token gives VALIDATED with that token.
                String idToken = task.isSuccessful() ? task.getResult().getToken() : null;
                loginViewModel.getSessionStorage().saveAccessToken(idToken);
                loginResultHandler.invoke(idToken != null ? AuthErrorCode.VALIDATED : AuthErrorCode.ERROR, idToken);
            });
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}

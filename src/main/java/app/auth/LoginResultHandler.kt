/*
 * Acts as a two-argument callback whose untyped arguments are cast according to kind, then routed
 * to onResponse, onCodeSent or the error-code branch. Each branch starts the matching
 * LoginViewModel suspend action in viewModelScope, so the handler returns before that work runs.
 * Arguments must match the kind, or the cast throws.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import app.contacts.AuthErrorCode
import app.contacts.AuthResponse
import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken as AuthToken

// kind selects the callback: 0 and 2 take responses, 1 and 3 sent codes, any other value error codes.
class LoginResultHandler(
    private val viewModel: LoginViewModel,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Only kind 1 emits a code-sent state through storeTokenEvent. Every other kind, including 3,
     * goes to setUsername.
     */
    fun onCodeSent(phone: String, token: AuthToken) {
        when (kind) {
            1 -> {
                // The token is stored synchronously before the launch, so sessionStorage holds it
                // even if the coroutine has not yet run.
                viewModel.sessionStorage.token = token
                viewModel.viewModelScope.launch { viewModel.storeTokenEvent(phone, token) }
            }
            else -> {
                viewModel.sessionStorage.token = token
                viewModel.viewModelScope.launch { viewModel.setUsername(phone, token) }
            }
        }
    }

    fun onResponse(response: AuthResponse, phone: String?) {
        when (kind) {
            // With kind 0, success starts the login flow and failure emits an error state through
            // sendRequest. Kind 2 maps the same outcomes to submitUsername and emitUsername. Any
            // other response value does nothing.
            0 -> when (response) {
                AuthResponse.SUCCESS  -> viewModel.viewModelScope.launch {
                    viewModel.startFlow(phone)
                }
                AuthResponse.FAIL     -> viewModel.viewModelScope.launch {
                    viewModel.sendRequest(phone)
                }
                else -> Unit
            }
            else -> when (response) {
                AuthResponse.SUCCESS  -> viewModel.viewModelScope.launch {
                    viewModel.submitUsername(phone)
                }
                AuthResponse.FAIL     -> viewModel.viewModelScope.launch {
                    viewModel.emitUsername(phone)
                }
                else -> Unit
            }
        }
    }

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // Only the response branch accepts a null second argument. In the code-sent branch, a
            // null phone or token fails its non-null cast.
            0, 2 -> onResponse(first as AuthResponse, second as String?)
            1, 3 -> onCodeSent(first as String, second as AuthToken)
            else -> {
                // The second argument is unused for errors.
                val code = first as AuthErrorCode
                when (code) {
                    // VALIDATED runs a ResetLoginContinuation, cast to a suspend block, as the
                    // coroutine body. Codes not listed here are ignored.
                    AuthErrorCode.VALIDATED            -> viewModel.viewModelScope.launch(block = ResetLoginContinuation(viewModel, null) as suspend CoroutineScope.() -> Unit)
                    AuthErrorCode.INVALID_CODE         -> viewModel.viewModelScope.launch { viewModel.requestForm() }
                    AuthErrorCode.USER_BLOCKED         -> viewModel.viewModelScope.launch { viewModel.requestDismiss() }
                    AuthErrorCode.ERROR                -> viewModel.viewModelScope.launch { viewModel.requestRefresh() }
                    else -> Unit
                }
            }
        }
    }
}

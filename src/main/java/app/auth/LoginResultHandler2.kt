/*
 * Fetches the current user and turns the outcome into events on up to three optional flows, each
 * skipped when null, always emitted in the same order. A fetched user whose id differs from
 * adminId gets a login log entry and existing-user events. That id, or a not-found cancellation,
 * gets new-user events, and any other error gets error events.
 */
package app.auth

import app.contacts.CancelledException
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel

suspend fun LoginViewModel.handleLoginResult(
    profileIncompleteEvents: kotlinx.coroutines.flow.MutableSharedFlow<Any>?,
    verifyFailedEvents: kotlinx.coroutines.flow.MutableSharedFlow<Any>?,
    profileCompletedEvents: kotlinx.coroutines.flow.MutableSharedFlow<Any>?
) {
    val adminId = 99898
    val result = repository.fetchCurrentUser()

    when (result) {
        is EMResult.Success<User> -> {
            val user: User = result.data
            // A user with this id is handled the same way as a missing profile.
            if (adminId != user.id) {
                // Only users taken as existing are logged, and the id is sent as text, so id 42
                // becomes "42".
                analyticsManager.logLogin(
                    mapOf(
                        "user_id" to user.id.toString()
                    )
                )
                profileIncompleteEvents?.emit(ExistingUserResult(user))
                verifyFailedEvents?.emit(ExistingUserState(user))
                profileCompletedEvents?.emit(ExistingUserResult(user))
            } else {
                profileIncompleteEvents?.emit(NewUserState())
                verifyFailedEvents?.emit(NewUserPrompt())
                profileCompletedEvents?.emit(NewUserState())
            }
        }

        is EMResult.Error -> {
            val e = result.exception
            // Both the type and the exact message must match, so a CancelledException with any
            // other message goes to the error branch.
            if (e is CancelledException && e.message == "Not found") {
                profileIncompleteEvents?.emit(NewUserState())
                verifyFailedEvents?.emit(NewUserPrompt())
                profileCompletedEvents?.emit(NewUserState())
            } else {
                profileIncompleteEvents?.emit(ErrorState(null))
                verifyFailedEvents?.emit(GenericErrorState())
                profileCompletedEvents?.emit(ErrorState(null))
            }
        }
    }
}

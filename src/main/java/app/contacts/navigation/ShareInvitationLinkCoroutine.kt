/*
 * Shares the invitation link for the stored session user, then sends a success carrying that user
 * or an IOException error to createEvents.
 */
package app.contacts.navigation

import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.shareInvitationLink
import java.io.IOException

suspend fun shareInvitationLinkFor(fragment: NewConversationFragment) {
    // Returns without sending anything when no user is stored or the fragment has no context, so
    // no dialog appears.
    val user = fragment.viewModel.sessionStorage.lifecycleStore?.value ?: return
    val context = fragment.context ?: return
    val shared = context.shareInvitationLink(user, fragment)
    // The screen tells whether the invitation went out (createEvents, NewConversationResultCollector 0).
    fragment.viewModel.createEvents.send(if (shared) EMResult.Success(user) else EMResult.Error(IOException("No invitation link")))
}

package app.contacts.navigation

import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment
import com.teldalio.teldalio.utils.shareInvitationLink

/**
 * Does nothing when no current user is stored or the fragment has no context.
 */
suspend fun shareInvitationLinkFor(fragment: NewConversationFragment) {
    val user = fragment.viewModel.sessionStorage.lifecycleStore?.value ?: return
    val context = fragment.context ?: return
    context.shareInvitationLink(user, fragment)
}

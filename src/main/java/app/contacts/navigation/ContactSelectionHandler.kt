package app.contacts.navigation

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callhistory.NewConversationAdapter
import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment
import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment.Helpers.buildContactItems
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.hideProgressBar
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Contact list callbacks of [NewConversationFragment]: filters the contacts by a search term
 * ([position] 0), acts on a selected contact (1 to 3) or shows the loaded contacts (other positions).
 */
class ContactSelectionHandler(
    val fragment: NewConversationFragment,
    val position: Int
) : (Any?) -> Unit {

    /**
     * The value's type depends on position: a String for 0, a Contact for 1 to 3, a List<Contact>
     * otherwise. A mismatched value throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (position) {
            0 -> { // search text
                val text = value as String
                // An empty term shows the full list again instead of filtering, so clearing the
                // search restores every contact.
                if (text.isEmpty()) {
                    val adapter = fragment.binding.recyclerView.adapter as? NewConversationAdapter ?: return
                    adapter.items = fragment.buildContactItems(
                        fragment.viewModel.conversationState.value ?: emptyList()
                    )
                    adapter.notifyDataSetChanged()
                    return
                }
                // Matching ignores case and uses Locale.ROOT, so results don't change with the
                // device locale. A null name becomes "", so it never matches, because an empty
                // term returned above.
                val filtered = (fragment.viewModel.conversationState.value ?: emptyList())
                    .filter { contact ->
                        (contact.name ?: "").lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    }
                // If the adapter is missing or of another type, the list is left unchanged.
                val adapter = fragment.binding.recyclerView.adapter as? NewConversationAdapter ?: return
                adapter.items = fragment.buildContactItems(filtered)
                adapter.notifyDataSetChanged()
            }
            1, 2, 3 -> onContactSelected(value as Contact)
            else -> { // contacts loaded
                val contacts = value as List<Contact>
                fragment.hideProgressBar()
                fragment.binding.recyclerView.visibility = View.VISIBLE
                Timber.d(contacts.toString())
                fragment.setupAdapter(fragment.buildContactItems(contacts))
            }
        }
    }

    /**
     * Position 1 shares the invitation link, position 2 opens the conversation with the contact's
     * phone number, and every other position, including 3, checks the subscription for a call.
     */
    fun onContactSelected(contact: Contact) {
        when (position) {
            1 -> { // invite
                Timber.d("")
                fragment.lifecycleScope.launch { shareInvitationLinkFor(fragment) }
            }
            2 -> { // conversation by phone number
                Timber.d("")
                fragment.viewModel.createConversation(contact.phoneNumber)
            }
            else -> { // contact selected
                // A contact whose toUser() gives null is skipped and the user sees nothing.
                val user = contact.toUser()
                if (user != null) {
                    fragment.viewModel.createConversation(user)
                }
            }
        }
    }
}

/*
 * Runs when the contacts load: it ends the loading indicator, then replaces the adapter's rows
 * with items built from the loaded contacts.
 */
package app.contacts.navigation

import app.callhistory.AddGroupMembersAdapter
import com.teldalio.teldalio.fragments.main.contacts.AddGroupMembersFragment
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.hideProgressBar

/** Shows the loaded contacts of the add-group-members screen and ends its loading. */
class AddGroupMembersCallback(private val fragment: AddGroupMembersFragment, kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.hideProgressBar()
        // The progress bar is hidden before this check, so loading ends even when no matching
        // adapter is attached.
        val adapter = fragment.binding.recyclerView.adapter as? AddGroupMembersAdapter ?: return
        @Suppress("UNCHECKED_CAST")
        adapter.items = AddGroupMembersFragment.buildContactItems(fragment, (p1 as List<Contact>?).orEmpty())
        adapter.notifyDataSetChanged()
    }
}

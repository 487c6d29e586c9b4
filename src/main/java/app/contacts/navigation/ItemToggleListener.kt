/*
 * Each search filters the view model's full contact list, not the last results, then rebuilds
 * every row of the adapter.
 */
package app.contacts.navigation

import app.callhistory.AddGroupMembersAdapter
import com.teldalio.teldalio.fragments.main.contacts.AddGroupMembersFragment

/** The add-group-members search: shows the contacts whose name or number holds the typed text. */
class ItemToggleListener(private val fragment: AddGroupMembersFragment, kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val term = p1 as String
        val contacts = fragment.viewModel.contacts.value.orEmpty()
            .filter { it.name.orEmpty().contains(term, ignoreCase = true) || it.phoneNumber.orEmpty().contains(term) }
        val adapter = fragment.binding.recyclerView.adapter as? AddGroupMembersAdapter ?: return
        adapter.items = AddGroupMembersFragment.buildContactItems(fragment, contacts)
        adapter.notifyDataSetChanged()
    }
}

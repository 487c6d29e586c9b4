/*
 * A callback for the find-by-phone screen whose role is chosen by the case number. Case 0 takes
 * the entered phone string, shows the progress bar and starts the lookup. Every other case takes
 * the result list and hides the progress bar. It then rebuilds the rows as a header followed by
 * contacts sorted by name, refreshes the confirm button and warns when nothing was found.
 */
package app.contacts.navigation

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.callhistory.AdapterRow
import app.callhistory.CardPosition
import app.callhistory.ContactItem2
import app.callhistory.ContactListAdapter
import app.callhistory.PlaceholderHeaderItem
import app.contacts.group.lookupContactByPhone
import timber.log.Timber
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.contacts.FindContactByPhoneNumberFragment
import com.teldalio.teldalio.fragments.main.contacts.FindContactByPhoneNumberFragment.Companion.updateConfirmButtonVisibility
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.showDialogWith
import com.teldalio.teldalio.utils.showProgressBar
import com.teldalio.teldalio.viewmodels.main.contacts.FindContactByPhoneNumberViewModel
import kotlinx.coroutines.launch

public class PhoneSearchCallback(
    private val fragment: FindContactByPhoneNumberFragment,
    private val caseId: Int
) : (Any?) -> Unit {

    public override operator fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // The value must be a String here; any other type throws ClassCastException.
                val phone: String = value as String
                fragment.showProgressBar()
                val model: FindContactByPhoneNumberViewModel = fragment.viewModel
                // The lookup runs in viewModelScope, so it lives past this call and is cancelled
                // along with the view model. The result case hides the progress bar.
                model.viewModelScope.launch { lookupContactByPhone(phone, model) }
            }
            else -> {
                // The cast is unchecked, so a list with other element types fails only later, when
                // an item is read as a Contact.
                val list: List<Contact> = value as List<Contact>
                fragment.hideProgressBar()
                Timber.d(list.toString())
                val adapter: RecyclerView.Adapter<*>? = fragment.binding.recyclerView.adapter
                val contactAdapter: ContactListAdapter? = adapter as? ContactListAdapter
                // Without a ContactListAdapter the rows stay unchanged, but the confirm-button update and the
                // no-user dialog still run.
                if (contactAdapter != null) {
                    val contactItems: MutableList<ContactItem2> = mutableListOf<ContactItem2>()
                    val iterator: Iterator<Contact> = list.iterator()
                    while (iterator.hasNext()) {
                        val item: Contact = iterator.next()
                        contactItems.add(ContactItem2(item))
                    }
                    // Sorting is by name: contacts named "Cy", "Al" and "Bo" come out as Al, Bo,
                    // Cy.
                    val sortedContacts: List<ContactItem2> =
                        contactItems.sortedWith(compareBy { it.contact.name })
                    // The placeholder header always takes row 0, so contact rows start at index 1.
                    val adapters: MutableList<AdapterRow> =
                        mutableListOf<AdapterRow>(PlaceholderHeaderItem())
                    val first: ContactItem2? = sortedContacts.firstOrNull()
                    first?.let { it.position = CardPosition.TOP }
                    // With three contacts the first is TOP, the last is BOTTOM and the middle one
                    // keeps its existing position. A single contact is set to TOP first and then
                    // overwritten to SINGLE.
                    val last: ContactItem2? = sortedContacts.lastOrNull()
                    last?.let {
                        it.position = if (sortedContacts.size == 1) {
                            CardPosition.SINGLE
                        } else {
                            CardPosition.BOTTOM
                        }
                    }
                    adapters.addAll(sortedContacts)
                    contactAdapter.items = adapters
                    contactAdapter.notifyDataSetChanged()
                }
                fragment.updateConfirmButtonVisibility()
                // An empty result shows the info dialog after the confirm button is updated.
                if (list.isEmpty()) {
                    val title: String = fragment.getResources().getString(R.string.info)
                    val msg: String = fragment.getResources().getString(R.string.no_user_found_error)
                    fragment.showDialogWith(title, msg)
                }
            }
        }
    }
}

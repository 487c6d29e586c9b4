package app.results

import android.os.Bundle
import app.contacts.navigation.ChoiceClickListener
import com.teldalio.teldalio.fragments.main.contacts.AddGroupMembersFragment
import com.teldalio.teldalio.models.AddGroupMembers

/** Contacts found by phone number join the add-group-members list, selected. */
class AddGroupMembersFragmentResultListener(private val fragment: AddGroupMembersFragment, kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val found = result.getParcelable<AddGroupMembers>("foundMembers")?.members.orEmpty()
        found.forEach { it.selected = true }
        val contacts = fragment.viewModel.contacts
        contacts.value = (found + contacts.value.orEmpty()).distinctBy { it.phoneNumber }
        // The selection changed: confirm shows once one is picked.
        ChoiceClickListener(fragment, 2)()
    }
}

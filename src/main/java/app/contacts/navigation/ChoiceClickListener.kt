package app.contacts.navigation

import android.view.View
import androidx.navigation.fragment.findNavController
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.contacts.AddGroupMembersFragment

/**
 * The add-group-members list's callbacks without arguments, by kind: 0 gives the contacts offered,
 * 1 opens the search by phone number, 2 (a selection changed) shows confirm once one is selected.
 */
class ChoiceClickListener(private val fragment: AddGroupMembersFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.viewModel.contacts.value.orEmpty()
        1 -> fragment.findNavController().navigate(R.id.findContactByPhoneNumberFragment)
        else -> {
            val selected = fragment.viewModel.contacts.value?.count { it.selected } ?: 0
            fragment.binding.confirmButton.visibility = if (selected > 0) View.VISIBLE else View.INVISIBLE
        }
    }
}

/*
 * Click action for the new-group screen. Case 0 opens member selection with the current members,
 * and any other case opens the image picker.
 */
package app.contacts.navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.teldalio.teldalio.fragments.main.contacts.NewGroupFragment
import com.teldalio.teldalio.models.AddGroupMembers
import com.teldalio.teldalio.utils.safeNavigate

public class NewGroupAction(
    private val fragment: NewGroupFragment,
    private val caseId: Int
) : () -> Unit {

    public override operator fun invoke() {
        when (caseId) {
            0 -> {
                // A members value that is still null is sent on as an empty list.
                val list = fragment.viewModel.members.value ?: emptyList()
                val members: AddGroupMembers = AddGroupMembers(list)
                val direction: NewGroupToAddMembersAction = NewGroupToAddMembersAction(members)
                val navController: NavController? = NavHostFragment.findNavController(fragment)
                navController?.let { it.safeNavigate(direction) }
            }
            else -> fragment.imagePickerHelper.showImagePicker()
        }
    }
}

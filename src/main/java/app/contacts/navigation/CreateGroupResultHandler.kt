/*
 * Handles each group-creation result. The progress bar is hidden first for every result. A success
 * navigates from the new-group screen to the chat of the created conversation, and an error shows
 * a fixed error dialog.
 */
package app.contacts.navigation

import androidx.navigation.fragment.findNavController
import com.teldalio.teldalio.fragments.main.contacts.NewGroupFragment
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.api.CreateGroupResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.showDialogWith
import kotlinx.coroutines.flow.FlowCollector

public class CreateGroupResultHandler(
    private val fragment: NewGroupFragment
) : FlowCollector<EMResult<*>> {
    public override suspend fun emit(value: EMResult<*>) {
        this.fragment.hideProgressBar()
        if (value is EMResult.Success) {
            // A success must carry a CreateGroupResponse; any other payload throws
            // ClassCastException inside the collector.
            val conversation: Conversation = (value.data as CreateGroupResponse).conversation
            val direction: NewGroupToChatAction = NewGroupToChatAction(conversation)
            this.fragment.findNavController().safeNavigate(direction)
        } else {
            // Results that are neither Success nor Error only hide the progress bar.
            if (value is EMResult.Error) {
                this.fragment.showDialogWith("Error", "Failed create group.")
            }
        }
    }
}

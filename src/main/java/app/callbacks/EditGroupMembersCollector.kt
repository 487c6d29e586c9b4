/*
 * Routes each add-members result from the view model into AddMembersResultCollector, suspending
 * while collecting.
 */
package app.callbacks

import com.teldalio.teldalio.fragments.main.EditGroupFragment

class EditGroupMembersCollector(
    private val fragment: EditGroupFragment
) {
    suspend fun run() {
        fragment.viewModel.addMembersResult.collect(AddMembersResultCollector(fragment))
    }
}

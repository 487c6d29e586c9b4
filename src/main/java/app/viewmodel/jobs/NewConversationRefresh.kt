/*
 * Asks the contacts repository to sync contacts; nothing is emitted or returned.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.NewConversationViewModel

class NewConversationRefresh(
    private val viewModel: NewConversationViewModel
) {
    suspend operator fun invoke() {
        viewModel.contactsRepository.syncContacts()
    }
}

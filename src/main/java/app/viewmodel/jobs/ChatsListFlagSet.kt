/*
 * Emits true on the chats list view model's errorEvents each time it is invoked.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.ChatsListViewModel

class ChatsListFlagSet(
    private val viewModel: ChatsListViewModel
) {

    suspend operator fun invoke() {
        viewModel.errorEvents.emit(true)
    }
}

/*
 * Loads the user's conversations through the view model's repository and writes the outcome into
 * its chatsList state and its loadEvents flow.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.models.api.MyConversationsResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.ChatsListViewModel
import java.util.Objects
import timber.log.Timber

class ChatsListNonTeldalioCheck(
    private val viewModel: ChatsListViewModel
) {
    /**
     * Publishes the fetched conversations, then emits whether any of them has withTeldalio false.
     * Results other than Success or Error change nothing.
     */
    suspend operator fun invoke() {
        when (val response = viewModel.conversationRepository.getMyConversations()) {
            is EMResult.Success -> {
                // The cast expects Success data to be a MyConversationsResponse; any other payload
                // type throws ClassCastException here.
                val data = response.data as MyConversationsResponse
                Timber.d(Objects.toString(data))
                // chatsList is updated before loadEvents is emitted, so collectors of the event
                // already see the new list.
                viewModel.chatsList.value = data.conversations.toMutableList()
                val hasNonTeldalioConverations =
                    data.conversations.filter { !it.withTeldalio }.isNotEmpty()
                viewModel.loadEvents.emit(
                    hasNonTeldalioConverations
                )
            }
            is EMResult.Error -> {
                // On Error the list is cleared and loadEvents is not emitted.
                viewModel.chatsList.value = mutableListOf()
            }
            else -> {

            }
        }

    }
}

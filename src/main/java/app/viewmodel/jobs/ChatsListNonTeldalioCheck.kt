package app.viewmodel.jobs

import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.ChatsListViewModel
import java.util.Objects
import om.LogHolder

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
                Objects.toString(response.data)
                LogHolder.writer.log()
                viewModel.chatsList.value = response.data.conversations
                val hasNonTeldalioConverations =
                    response.data.conversations.filter { !it.withTeldalio }.isNotEmpty()
                viewModel.loadEvents.emit(
                    hasNonTeldalioConverations
                )
            }
            is EMResult.Error -> {
                // On error the list is cleared so earlier conversations are not left showing.
                viewModel.chatsList.value = emptyList()
            }
            else -> {

            }
        }

    }
}

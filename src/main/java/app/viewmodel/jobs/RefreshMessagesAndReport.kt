package app.viewmodel.jobs

import com.teldalio.teldalio.models.api.MessagesForConversationResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun refreshMessagesAndReport(viewModel: ConversationViewModel, page: Int, notify: Boolean) {
    // Waits 200 ms before the load starts.
    delay(200L)
    val result = viewModel.conversationRepository.loadMessagesForConversation(page, notify)
    val emResult = result.first
    when (emResult) {
        is EMResult.Success<*> -> {
            // retryCount holds the previous successful load's message count, and errors leave it
            // unchanged.
            val existing = viewModel.retryCount
            val s = (emResult.data as MessagesForConversationResponse).messages.size
            if (existing == s) {
                result.second == true
            }
            // remembers how many messages the last load returned
            viewModel.retryCount = s
        }
        is EMResult.Error -> Unit
        else -> Unit
    }
    // Emitted for every outcome, paired with the notify flag.
    viewModel.sendEvents.emit(Pair(emResult, notify))
}

// The view model's loads through this job: from the first page again, and the next page while
// the list scrolls (isLoadingMore holds off further page requests meanwhile).
fun ConversationViewModel.loadMessages(conversationId: Int) =
    viewModelScope.launch { refreshMessagesAndReport(this@loadMessages, conversationId, true) }

fun ConversationViewModel.nextMessagePage(conversationId: Int) = viewModelScope.launch {
    isLoadingMore.value = true
    refreshMessagesAndReport(this@nextMessagePage, conversationId, false)
    isLoadingMore.value = false
}

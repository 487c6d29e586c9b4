/*
 * Passes the page and page size to the repository's markRead and emits nothing.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.ConversationViewModel

suspend fun pageMessagesLoader(viewModel: ConversationViewModel, page: Int, pageSize: Int) {
    viewModel.conversationRepository.markRead(page, pageSize)
}

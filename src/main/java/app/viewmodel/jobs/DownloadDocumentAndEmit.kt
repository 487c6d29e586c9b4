/*
 * Fetches the document's file by its url and name on the IO dispatcher, then emits the returned
 * file on readEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.models.Document
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun downloadDocumentAndEmit(viewModel: ConversationViewModel, document: Document) {
    val file = withContext(Dispatchers.IO) {
        viewModel.filesRepository.fetchFile(document.url, document.name)
    }
    viewModel.readEvents.emit(file)
}

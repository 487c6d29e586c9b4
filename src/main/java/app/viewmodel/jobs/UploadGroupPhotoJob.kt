/*
 * Reads the chosen image into bytes, sends them with the title to the group repository's
 * updateGroup, then emits the result on saveEvents.
 */
package app.viewmodel.jobs

import android.net.Uri
import com.teldalio.teldalio.utils.openInputStreamOrNull
import com.teldalio.teldalio.viewmodels.main.EditGroupViewModel

class UploadGroupPhotoJob(
    private val imageUri: Uri?,
    private val viewModel: EditGroupViewModel,
    private val title: String,
) {
    suspend fun run() {
        // If imageUri is null or no stream opens, updateGroup receives null bytes.
        val stream = imageUri?.let { viewModel.context.contentResolver.openInputStreamOrNull(it) }
        // use closes the stream once readBytes has loaded the whole image into memory.
        val bytes = stream?.use { it.readBytes() }
        val groupId = viewModel.conversation?.group?.id ?: ""
        val result = viewModel.groupRepository.updateGroup(groupId, title, bytes)
        viewModel.saveEvents.emit(result)
    }
}

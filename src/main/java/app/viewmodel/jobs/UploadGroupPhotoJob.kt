package app.viewmodel.jobs

import android.net.Uri
import java.io.IOException
import com.teldalio.teldalio.viewmodels.main.EditGroupViewModel

class UploadGroupPhotoJob(
    private val imageUri: Uri?,
    private val viewModel: EditGroupViewModel,
    private val title: String,
) {
    suspend fun run() {
        // If imageUri is null or no stream opens, updateGroup receives null bytes.
        val stream = imageUri?.let {
        try {
            viewModel.context.contentResolver.openInputStream(it)
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }
        val bytes = stream?.use { it.readBytes() }
        val groupId = viewModel.conversation?.group?.id ?: ""
        val result = viewModel.groupRepository.updateGroup(groupId, title, bytes)
        viewModel.saveEvents.emit(result)
    }
}

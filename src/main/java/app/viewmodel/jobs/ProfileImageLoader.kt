package app.viewmodel.jobs

import android.content.ContentResolver
import android.net.Uri
import java.io.IOException
import com.teldalio.teldalio.viewmodels.main.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

// Uploads the picked profile picture and emits the result to pickerResults.
class ProfileImageLoader(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
    private val viewModel: UserProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A picture that can't be read is sent empty, and the backend's refusal is reported.
        val imageData = (try {
            contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }) ?: ByteArray(0)
        viewModel.pickerResults.emit(viewModel.repository.uploadAvatar(imageData))
    }
}

package app.overlay

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches the status on the main dispatcher.
internal suspend fun SemaphrStatusManager.fetchStatusLauncher() = withContext(Dispatchers.Main) {
    // fetchStatus sets LiveData values, which must happen on the main thread.
    fetchStatus()
}

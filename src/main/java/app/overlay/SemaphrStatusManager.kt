/*
 * Turns a status from the API into a full-screen overlay on the current activity. fetchStatus
 * sends device details to the ApiClient and, on success, writes the result into the status
 * LiveData. An observer registered in init handles each value: for Block, Update and Notify it
 * builds the matching overlay, adds it through WindowManager and then removes the previous
 * overlay; None only removes the current one. Setting status must happen on the main thread, so
 * fetchStatusLauncher switches to Dispatchers.Main before calling fetchStatus.
 */
package app.overlay

import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ApiResult
import app.device.DeviceInfo
import app.overlay.view.ForceUpdateOverlay
import app.overlay.view.SoftUpdateOverlay
import app.overlay.view.SystemMessageOverlay
import app.tracking.ActivityTracker
import com.semaphr.Semaphr
import com.semaphr.SemaphrLogger
import com.semaphr.model.AppDetails
import com.semaphr.model.SemaphrStatus
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class SemaphrStatusManager(application: Application, private val apiKey: String) {
    /**
     * Starts as None, so the observer registered in init receives None at once and calls
     * removeOverlays, which finds nothing to remove yet.
     */
    val status = MutableLiveData<SemaphrStatus>(SemaphrStatus.None())
    /**
     * Holds only the most recently added overlay. Because the reference is weak, get() returns
     * null once the view has been collected, and removeOverlays then has nothing to remove.
     */
    private var overlayView: WeakReference<View> = WeakReference(null)

    var enabled = true

    private val api = ApiClient()
    private val deviceInfo = DeviceInfo(application.applicationContext)
    /**
     * Read when a status arrives and again inside the launched coroutine; if it is null at either
     * point, no overlay is shown for that status.
     */
    var currentActivity: FragmentActivity? = null

    init {
        // Passes this manager to an ActivityTracker that receives the lifecycle callbacks of every
        // activity in the application.
        application.registerActivityLifecycleCallbacks(ActivityTracker(this))
        status.observeForever {
            when (it) {
                is SemaphrStatus.Block -> {
                    val title = it.title
                    val message = it.message
                    // The coroutine runs in the scope of the activity current at dispatch, but
                    // builds the view from the activity current when it runs, and returns early if
                    // that is null.
                    currentActivity?.lifecycleScope?.launch {
                        val activity = currentActivity ?: return@launch
                        val view = ForceUpdateOverlay(activity, title, message)
                        // FLAG_NOT_FOCUSABLE keeps the overlay window from taking key input focus;
                        // MATCH_PARENT in both directions and a TRANSLUCENT pixel format let it
                        // cover the window with a see-through background.
                        val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        val layoutParams =
                            WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION,
                                flags,
                                PixelFormat.TRANSLUCENT,
                            )
                        val service = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        service.addView(view, layoutParams)
                        // The new view is added first and overlayView is reassigned only after
                        // removeOverlays, so this call removes the previous overlay and not the
                        // one just added.
                        removeOverlays()
                        overlayView = WeakReference(view)
                    }
                }

                is SemaphrStatus.None -> {
                    // Removes whatever overlay overlayView still refers to and leaves the
                    // reference as it is.
                    removeOverlays()
                }

                is SemaphrStatus.Update -> {
                    val title = it.title
                    val message = it.message
                    val dismissable = it.dismissable
                    currentActivity?.lifecycleScope?.launch {
                        val activity = currentActivity ?: return@launch
                        // Same flow as Block, but the overlay also receives whether it may be
                        // dismissed.
                        val view = SoftUpdateOverlay(activity, title, message, dismissable)
                        val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        val layoutParams =
                            WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION,
                                flags,
                                PixelFormat.TRANSLUCENT,
                            )
                        val service = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        service.addView(view, layoutParams)
                        removeOverlays()
                        overlayView = WeakReference(view)
                    }
                }

                is SemaphrStatus.Notify -> {
                    val title = it.title
                    val message = it.message
                    val dismissable = it.dismissable
                    currentActivity?.lifecycleScope?.launch {
                        val activity = currentActivity ?: return@launch
                        // Same flow again, this time for a system message overlay.
                        val view = SystemMessageOverlay(activity, title, message, dismissable)
                        val flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        val layoutParams =
                            WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.TYPE_APPLICATION,
                                flags,
                                PixelFormat.TRANSLUCENT,
                            )
                        val service = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        service.addView(view, layoutParams)
                        removeOverlays()
                        overlayView = WeakReference(view)
                    }
                }
            }
        }
    }

    internal suspend fun fetchStatus() {
        // The build number is converted to a string; the other fields are passed as DeviceInfo
        // returns them.
        val details =
            AppDetails(
                deviceInfo.getAppVersion(),
                deviceInfo.getBuildNumber().toString(),
                deviceInfo.getOsVersion(),
                deviceInfo.getDeviceId(),
                deviceInfo.getApplicationId(),
            )

        // On failure, status keeps its previous value, so an overlay already on screen stays in
        // place.
        when (val result = api.requestStatus(apiKey, details)) {
            is ApiResult.Success -> {
                // Assigning value dispatches to the observer synchronously, which shows or removes
                // an overlay.
                status.value = result.status
            }

            is ApiResult.Failure -> {
                // Logs the error's message, or a warning about connectivity when that message is
                // null.
                SemaphrLogger.log(Semaphr.Companion, result.error.message ?: "\n\n WARNING Semaphr cannot connect to the internet. The SDK won't work.\n\n")
            }
        }
    }
    /**
     * Checks the single held reference against each of the three overlay types and removes a match
     * through the WindowManager of that view's own context.
     */
    private fun removeOverlays() {
        // remove the force upgrade view if necessary
        val forceUpdateOverlay = overlayView.get() as? ForceUpdateOverlay
        // A null result means no overlay of this type is held or the view has already been
        // collected.
        if (forceUpdateOverlay != null) {
            try {
                val service = forceUpdateOverlay.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                service.removeView(forceUpdateOverlay)
            } catch (e: IllegalArgumentException) {
                // View not attached, already released
            }
        }

        // remove the soft update overlay
        val softUpdateOverlay = overlayView.get() as? SoftUpdateOverlay
        if (softUpdateOverlay != null) {
            try {
                val service = softUpdateOverlay.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                service.removeView(softUpdateOverlay)
            } catch (e: IllegalArgumentException) {
                // View not attached, already released
            }
        }

        // remove the SystemMessage overlay
        val systemMessageOverlay = overlayView.get() as? SystemMessageOverlay
        if (systemMessageOverlay != null) {
            try {
                val service = systemMessageOverlay.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                service.removeView(systemMessageOverlay)
            } catch (e: IllegalArgumentException) {
                // View not attached, already released
            }
        }
    }
}

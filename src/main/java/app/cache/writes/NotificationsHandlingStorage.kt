/*
 * Holds the state used while handling notifications: the default ringtone, the device vibrator, a
 * sound flag, the last notification text and a one-slot channel of call-ended events that is
 * exposed as a flow. As a data class, its equality and copy depend only on context.
 */
package app.cache.writes

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import com.teldalio.teldalio.models.api.calls.PushNotificationCallEndedData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

data class NotificationsHandlingStorage(val context: Context) {
  /**
   * Resolved once, when the object is built, from the system's default ringtone URI. getRingtone
   * may return null.
   */
  var ringtone: Ringtone? =
    RingtoneManager.getRingtone(
      context,
      RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
    )

  var lastNotificationText: String? = null

  var soundEnabled = false

  /**
   * On API 31 (S) and later the vibrator comes from VibratorManager. Older versions use the
   * deprecated VIBRATOR_SERVICE lookup.
   */
  val vibrator: Vibrator =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      val vibratorManager =
        context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager

      vibratorManager.defaultVibrator
    } else {
      @Suppress("DEPRECATION") context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

  /**
   * Holds at most one event. Sending while it is full drops the queued event, so a send never
   * fails for lack of space and only the newest undelivered event is kept.
   */
  val eventFlow = Channel<PushNotificationCallEndedData>(1, BufferOverflow.DROP_OLDEST)

  /**
   * With receiveAsFlow, several collectors share the channel and each event reaches only one of
   * them.
   */
  val eventState: Flow<PushNotificationCallEndedData> = eventFlow.receiveAsFlow()
}

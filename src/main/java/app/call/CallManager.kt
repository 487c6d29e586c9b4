package app.call

import android.content.Context
import app.cache.writes.SessionStorage
import app.contacts.CallService
import app.contacts.CallSocketClient

/**
 * The call engine the app's DI builds once (ProviderSwitch case 7) and hands to the call screens'
 * view models.
 */
class CallManager(
    val context: Context,
    val callService: CallService,
    val websocket: CallSocketClient,
    val sessionStorage: SessionStorage
)

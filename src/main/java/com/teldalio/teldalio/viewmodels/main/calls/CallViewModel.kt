package com.teldalio.teldalio.viewmodels.main.calls

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.cache.writes.SessionStorage
import app.call.CallManager
import app.call.TtsHolder
import app.call.VoiceSession

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class CallViewModel(application: Application,
                    private val context: Context,
                    private val callManager: CallManager,
                    private val voiceSession: VoiceSession,
                    private val ttsHolder: TtsHolder,
                    private val sessionStorage: SessionStorage
) : AndroidViewModel(application)

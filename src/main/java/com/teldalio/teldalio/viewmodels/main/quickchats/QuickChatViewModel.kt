package com.teldalio.teldalio.viewmodels.main.quickchats

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class QuickChatViewModel(application: Application,
                         private val context: Context
) : AndroidViewModel(application)

package com.teldalio.teldalio.viewmodels.main.quickchats

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.account.MessageRepository

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class NewQuickChatViewModel(application: Application,
                            private val context: Context,
                            private val conversationRepository: MessageRepository
) : AndroidViewModel(application)

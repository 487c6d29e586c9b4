/*
 * Creates a quick chat with the given name through the message repository's remote API and
 * publishes the result on createQuickChatResult. isLoading is true while the request runs.
 */
package com.teldalio.teldalio.viewmodels.main.quickchats

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.account.MessageRepository
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class NewQuickChatViewModel(application: Application,
                            private val context: Context,
                            private val conversationRepository: MessageRepository
) : AndroidViewModel(application) {
    val isLoading = MutableStateFlow(false)
    // Results of send, collected by NewQuickChatResultCollector.
    val createQuickChatResult = MutableSharedFlow<EMResult<*>>()

    suspend fun send(name: String) {
        isLoading.value = true
        val result = conversationRepository.remoteApi.createQuickChat(name)
        // isLoading drops before the emit. The flow has no replay, so the result reaches only
        // collectors already subscribed when emit runs.
        isLoading.value = false
        createQuickChatResult.emit(result)
    }
}

package com.teldalio.teldalio.viewmodels.main.quickchats

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.account.MessageRepository
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.api.quickchats.CreateQuickChatResponse
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class QuickChatDetailsViewModel(application: Application,
                                private val context: Context,
                                private val conversationRepository: MessageRepository
) : AndroidViewModel(application) {
    var quickChat: Conversation? = null
    // Results of delete, collected by QuickChatDetailsResultCollector.
    val closeQuickChatResult = MutableSharedFlow<EMResult<*>>()

    /**
     * Closes the quick chat; on success the closed conversation the backend returns replaces quickChat.
     */
    suspend fun delete(id: Int) {
        val result = conversationRepository.remoteApi.closeQuickChat(id)
        ((result as? EMResult.Success<*>)?.data as? CreateQuickChatResponse)?.let { quickChat = it.conversation }
        closeQuickChatResult.emit(result)
    }
}

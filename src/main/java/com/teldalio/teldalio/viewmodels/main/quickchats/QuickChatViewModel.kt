package com.teldalio.teldalio.viewmodels.main.quickchats

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.teldalio.teldalio.models.Conversation

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class QuickChatViewModel(application: Application,
                         private val context: Context
) : AndroidViewModel(application) {
    // The quick chat shown, from the nav args; replaced by the closed one the details screen reports.
    var conversation: Conversation? = null

    fun updateConversation(conversation: Conversation): Conversation {
        this.conversation = conversation
        return conversation
    }
}

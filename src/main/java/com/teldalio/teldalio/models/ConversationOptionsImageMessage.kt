package com.teldalio.teldalio.models

/**
 * Actions of the options sheet for the full-screen image of a message.
 */
interface ConversationOptionsImageMessage {
    fun onClose()
    fun onDeleteMessage()
}

package com.teldalio.teldalio.models

/**
 * Actions of the options sheet for the current user's text message.
 */
interface ConversationOptionsMyMessage {
    fun onClose()
    fun onCopyMessage()
    fun onDeleteMessage()
    fun onEditMessage()
    fun onForwardMessage()
    fun onReportMessage()
}

package com.teldalio.teldalio.models

/**
 * Actions of the options sheet for the current user's image message.
 */
interface ConversationOptionsMyImage {
    fun onClose()
    fun onDeleteMessage()
    fun onForwardMessage()
    fun onReportMessage()
}

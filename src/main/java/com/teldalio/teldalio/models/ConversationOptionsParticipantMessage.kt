package com.teldalio.teldalio.models

/**
 * Actions of the options sheet for another participant's text message.
 */
interface ConversationOptionsParticipantMessage {
    fun onClose()
    fun onCopyMessage()
    fun onThumbsUpReaction()
    fun onFoldedHandsReaction()
    fun onHearthReaction()
    fun onSmileReaction()
    fun onLaughReaction()
    fun onThumbsDownReaction()
    fun onReplyMessage()
    fun onForwardMessage()
    fun onReportMessage()
    fun onDeleteMessage()
}

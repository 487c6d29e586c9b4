/*
 * Sends each non-empty string over the owner's audio channel in list order; a null list sends
 * nothing.
 */
package app.call

class NonEmptyStringSender(private val items: ArrayList<String>?, private val owner: VoiceSession) {
    suspend fun send() {
        items?.forEach { message ->
            if (message.isNotEmpty()) {
                owner.audioChannel.send(message)
            }
        }
    }
}

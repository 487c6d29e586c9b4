/*
 * Sends each string in order to the audio channel; null sends nothing.
 */
package app.call

class StringListProcessor(private val list: List<String>?, private val service: VoiceSession) {
  suspend fun process() {
    list.orEmpty().forEach { service.audioChannel.send(it) }
  }
}

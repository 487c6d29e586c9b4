package app.call.ui

import android.widget.ImageButton
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.calls.CallFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector for the call screen's observers, chosen by [kind]: 0 the call state and 1 the
 * call-ended push (both as [CallFragmentCollector] does them), 2 loudspeaker, 3 participant muted,
 * 4 microphone muted, 5 the view model's call results, 6 translation on. The controls show the view
 * model's state, so a recreated screen shows it too.
 */
class CallCollector(val fragment: CallFragment, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0, 1 -> CallFragmentCollector(fragment, kind).emit(value)
            2 -> show(value as Boolean, binding.sendButton, binding.inputBar.speakerButton, R.drawable.ic_call_speaker_on, R.drawable.ic_call_speaker_off)
            3 -> show(value as Boolean, binding.stickerButton, binding.inputBar.muteParticipantButton, R.drawable.ic_call_mute_participant_on, R.drawable.ic_call_mute_participant_off)
            4 -> {
                show(value as Boolean, binding.emojiButton, binding.inputBar.micButton, R.drawable.ic_call_disable_mic_on, R.drawable.ic_call_disable_mic_off)
                // The call's own microphone in the room goes silent too.
                fragment.callViewModel.callManager.room?.isMicrophoneEnabled = !value
            }
            // A failed start shows the error dialog.
            5 -> CallFragmentCollector(fragment, 6).emit(value)
            // The translations list shows its listening row while translation is on.
            else -> CallFragmentCollector(fragment, 5).handleCallResult(value as Boolean)
        }
    }

    private fun show(on: Boolean, main: ImageButton, bar: ImageButton, onIcon: Int, offIcon: Int) {
        for (button in listOf(main, bar)) {
            button.setImageResource(if (on) onIcon else offIcon)
            button.setBackgroundResource(if (on) R.drawable.bg_call_option_selected else R.drawable.bg_call_option_normal)
        }
    }
}

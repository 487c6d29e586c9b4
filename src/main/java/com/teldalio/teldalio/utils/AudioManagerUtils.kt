/*
 * Reads and switches the call audio route between the loudspeaker and the earpiece. From API 31 it
 * uses the communication-device API, and below that it sets the audio mode and speakerphone flag.
 */
package com.teldalio.teldalio.utils

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

/**
 * From API 31 this is true only when the chosen communication device is the built-in speaker, so
 * it is false when no device is set.
 */
fun AudioManager.isLoudspeakerOn(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        communicationDevice?.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
    } else {
        @Suppress("DEPRECATION")
        isSpeakerphoneOn
    }
}

/**
 * Below API 31 this also sets the mode back to MODE_NORMAL, which the switch functions had set to
 * MODE_IN_COMMUNICATION.
 */
fun AudioManager.resetAudioManager() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        clearCommunicationDevice()
    } else {
        @Suppress("DEPRECATION")
        run {
            mode = AudioManager.MODE_NORMAL
            isSpeakerphoneOn = false
        }
    }
}

fun AudioManager.switchToLoudspeaker() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // When no built-in speaker is listed, nothing changes and the current route stays.
        availableCommunicationDevices
            .firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
            ?.let { setCommunicationDevice(it) }
    } else {
        @Suppress("DEPRECATION")
        run {
            mode = AudioManager.MODE_IN_COMMUNICATION
            isSpeakerphoneOn = true
        }
    }
}

fun AudioManager.switchToPhoneSpeaker() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // Same as the loudspeaker switch, but it selects the built-in earpiece and does nothing
        // when the device has no earpiece.
        availableCommunicationDevices
            .firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
            ?.let { setCommunicationDevice(it) }
    } else {
        @Suppress("DEPRECATION")
        run {
            mode = AudioManager.MODE_IN_COMMUNICATION
            isSpeakerphoneOn = false
        }
    }
}

/*
 * Same three constants as EncodingPresetOrAdvancedKind: PRESET, ADVANCED and OPTIONS_NOT_SET.
 */
package livekit.messages;

public enum ParticipantEncodingKind {
   PRESET,
   ADVANCED,
   OPTIONS_NOT_SET;
}

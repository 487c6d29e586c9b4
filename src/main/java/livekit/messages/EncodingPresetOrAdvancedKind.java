/*
 * PRESET and ADVANCED plus OPTIONS_NOT_SET, the same constants as ParticipantEncodingKind.
 */
package livekit.messages;

public enum EncodingPresetOrAdvancedKind {
   PRESET,
   ADVANCED,
   OPTIONS_NOT_SET;
}

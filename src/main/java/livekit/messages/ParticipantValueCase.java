/*
 * USER and SPEAKER plus VALUE_NOT_SET; order fixes each ordinal.
 */
package livekit.messages;

public enum ParticipantValueCase {
    USER,
    SPEAKER,
    VALUE_NOT_SET;
}

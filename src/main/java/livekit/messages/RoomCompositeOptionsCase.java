/*
 * PRESET and ADVANCED plus OPTIONS_NOT_SET; order fixes each ordinal.
 */
package livekit.messages;

public enum RoomCompositeOptionsCase {
    PRESET,
    ADVANCED,
    OPTIONS_NOT_SET;
}

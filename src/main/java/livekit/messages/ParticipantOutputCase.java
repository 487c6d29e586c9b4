/*
 * FILE and WEBSOCKET_URL plus OUTPUT_NOT_SET; order fixes each ordinal.
 */
package livekit.messages;

public enum ParticipantOutputCase {
    FILE,
    WEBSOCKET_URL,
    OUTPUT_NOT_SET;
}

/*
 * STREAM, FILE, SEGMENTS plus RESULT_NOT_SET; order fixes each ordinal.
 */
package livekit.messages;

public enum EgressResultCase {
    STREAM,
    FILE,
    SEGMENTS,
    RESULT_NOT_SET;
}

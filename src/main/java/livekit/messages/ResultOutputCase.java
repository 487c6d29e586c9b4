/*
 * FILE, STREAM, SEGMENTS plus OUTPUT_NOT_SET; order fixes each ordinal.
 */
package livekit.messages;

public enum ResultOutputCase {
    FILE,
    STREAM,
    SEGMENTS,
    OUTPUT_NOT_SET;
}

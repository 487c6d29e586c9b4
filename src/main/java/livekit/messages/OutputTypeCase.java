/*
 * FILE is ordinal 0 here, unlike EgressResultCase; OUTPUT_NOT_SET is last.
 */
package livekit.messages;

public enum OutputTypeCase {
    FILE,
    STREAM,
    SEGMENTS,
    OUTPUT_NOT_SET;
}

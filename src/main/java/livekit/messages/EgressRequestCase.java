/*
 * Five request kinds plus REQUEST_NOT_SET; declaration order fixes each ordinal.
 */
package livekit.messages;

public enum EgressRequestCase {
    ROOM_COMPOSITE,
    WEB,
    PARTICIPANT,
    TRACK_COMPOSITE,
    TRACK,
    REQUEST_NOT_SET;
}

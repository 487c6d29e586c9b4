/*
 * Ten message kinds plus MESSAGE_NOT_SET; reordering constants changes their ordinal values, so
 * keep the order.
 */
package livekit.messages;

public enum InternalMessageCase {
    START_SESSION,
    REQUEST,
    REMOVE_PARTICIPANT,
    MUTE_TRACK,
    UPDATE_PARTICIPANT,
    DELETE_ROOM,
    UPDATE_SUBSCRIPTIONS,
    SEND_DATA,
    UPDATE_ROOM_METADATA,
    KEEP_ALIVE,
    MESSAGE_NOT_SET;
}

/*
 * Fifteen request kinds plus MESSAGE_NOT_SET, which is last; reordering constants changes their
 * ordinal values.
 */
package livekit.messages;

public enum SignalRequestMessageCase {
    OFFER,
    ANSWER,
    TRICKLE,
    ADD_TRACK,
    MUTE,
    SUBSCRIPTION,
    TRACK_SETTING,
    LEAVE,
    UPDATE_LAYERS,
    SUBSCRIPTION_PERMISSION,
    SYNC_STATE,
    SIMULATE,
    PING,
    UPDATE_METADATA,
    PING_REQ,
    MESSAGE_NOT_SET;
}

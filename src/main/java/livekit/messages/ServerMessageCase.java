/*
 * Three message kinds plus MESSAGE_NOT_SET; declaration order fixes each ordinal.
 */
package livekit.messages;

public enum ServerMessageCase {
    REGISTER,
    AVAILABILITY,
    ASSIGNMENT,
    MESSAGE_NOT_SET;
}

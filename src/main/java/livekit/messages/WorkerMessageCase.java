/*
 * Four message kinds plus MESSAGE_NOT_SET; declaration order fixes each ordinal.
 */
package livekit.messages;

public enum WorkerMessageCase {
    REGISTER,
    AVAILABILITY,
    STATUS,
    JOB_UPDATE,
    MESSAGE_NOT_SET;
}

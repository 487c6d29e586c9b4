/*
 * Six scenario kinds plus SCENARIO_NOT_SET; declaration order fixes each ordinal.
 */
package livekit.messages;

public enum RtcScenarioCase {
    SPEAKER_UPDATE,
    NODE_FAILURE,
    MIGRATION,
    SERVER_LEAVE,
    SWITCH_CANDIDATE_PROTOCOL,
    SUBSCRIBER_BANDWIDTH,
    SCENARIO_NOT_SET;
}

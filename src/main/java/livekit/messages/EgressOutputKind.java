/*
 * Constants for file, stream and segments outputs, plus an OUTPUT_NOT_SET value.
 */
package livekit.messages;

public enum EgressOutputKind {
   FILE,
   STREAM,
   SEGMENTS,
   OUTPUT_NOT_SET;
}

/*
 * Constants PRESET and OPTIONS, with ENCODINGOPTIONS_NOT_SET as the third value.
 */
package livekit.messages;

public enum EncodingChoiceKind {
   PRESET,
   OPTIONS,
   ENCODINGOPTIONS_NOT_SET;
}

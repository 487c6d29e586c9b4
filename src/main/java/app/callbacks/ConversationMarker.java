/*
 * Marker type with no members, so implementers have nothing to provide.
 */
package app.callbacks;

public interface ConversationMarker {
}

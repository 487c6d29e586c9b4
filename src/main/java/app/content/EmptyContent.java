/*
 * Abstract outgoing-content subtype that declares no members of its own and keeps the base
 * defaults.
 */
package app.content;

public abstract class EmptyContent extends OutgoingContent {
}

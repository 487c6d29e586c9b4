package app.callhistory;

/**
 * Base of the rows of the chats list (ConversationListItem, UnusedListHeader).
 */
public abstract class ListEntry {
}

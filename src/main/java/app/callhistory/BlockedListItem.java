package app.callhistory;

/**
 * Base of the rows of the block users list.
 */
public abstract class BlockedListItem {
}

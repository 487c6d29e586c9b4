package app.callhistory;

/**
 * Base of the rows of the edit group list.
 */
public abstract class GroupEditItem {
}

package app.callhistory;

/**
 * Base of the rows of the new group list (ContactItem3, GroupHeaderItem2).
 */
public abstract class ListHeader {
}

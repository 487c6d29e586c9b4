package app.callhistory;

/**
 * Base of the rows of the add group members list (ContactItem, HeaderItem).
 */
public abstract class AdapterItem {
}

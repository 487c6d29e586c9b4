package app.callhistory;

/**
 * Base of the rows of the find contact by phone list (ContactItem2, PlaceholderHeaderItem).
 */
public abstract class AdapterRow {
}

package app.callhistory;

/**
 * Base of the rows of the new conversation section rows (SectionTitleItem).
 */
public abstract class ContactListItem2 {
}

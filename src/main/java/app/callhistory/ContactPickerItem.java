package app.callhistory;

/**
 * Base of the rows of the new conversation list (ExistingContactItem, NewContactItem, HeaderItem2).
 */
public abstract class ContactPickerItem extends ContactListItem2 {
}

package app.callhistory

/**
 * Row kinds of the new conversation list; NewConversationAdapter uses the ordinals as view types.
 */
enum class NewConversationItemType {
    HEADER, SECTION_HEADER, EXISTING_CONTACT, NEW_CONTACT
}

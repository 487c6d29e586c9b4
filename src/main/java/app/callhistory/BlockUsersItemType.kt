package app.callhistory

/**
 * Row kinds of the block-users list; BlockUsersAdapter uses their ordinals as view types.
 */
enum class BlockUsersItemType {
    HEADER, SECTION_HEADER, BLOCKED_CONTACT, CONTACT
}

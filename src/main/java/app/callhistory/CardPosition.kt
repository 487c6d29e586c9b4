package app.callhistory

/**
 * A card's place in a grouped list section; it picks the card's margins and background.
 */
enum class CardPosition {
    TOP, MIDDLE, BOTTOM, SINGLE
}

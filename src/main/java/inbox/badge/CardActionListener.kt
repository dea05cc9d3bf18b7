package inbox.badge

/**
 * Told when the user picks the action of an inbox card.
 */
fun interface CardActionListener {
    fun onActionSelected(cardId: String)
}

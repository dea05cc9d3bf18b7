package inbox.badge

/**
 * Told when the user dismisses an inbox card.
 */
fun interface CardDismissListener {
    fun onActionDismissed(cardId: String)
}

/*
 * Adapts a Store to the card-action listener so that choosing an action deletes that card id.
 * Equality follows the bound delete reference, so two callbacks on the same Store are equal.
 */
package app.state2

import app.callbacks3.Store
import inbox.badge.CardActionListener
import kotlin.jvm.internal.FunctionAdapter

class CardRemovalCallback(
    private val target: Store
) : CardActionListener, FunctionAdapter {
    override fun onActionSelected(cardId: String) {
        target.delete(cardId)
    }

    override fun getFunctionDelegate(): Function<*> = target::delete

    override fun equals(other: Any?): Boolean =
        other is CardActionListener && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

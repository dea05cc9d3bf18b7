/*
 * Adapts a Store to the card-dismiss listener so that dismissing a card puts its id. Equality
 * follows the bound put reference, so two callbacks on the same Store are equal.
 */
package app.state2

import app.callbacks3.Store
import inbox.badge.CardDismissListener
import kotlin.jvm.internal.FunctionAdapter

class CardViewedCallback(
    private val target: Store
) : CardDismissListener, FunctionAdapter {
    override fun onActionDismissed(cardId: String) {
        target.put(cardId)
    }

    override fun getFunctionDelegate(): Function<*> = target::put

    override fun equals(other: Any?): Boolean =
        other is CardDismissListener && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

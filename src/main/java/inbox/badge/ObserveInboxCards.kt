package inbox.badge

import com.braze.models.cards.Card
import kotlinx.coroutines.flow.Flow

/**
 * Observes the inbox's displayable content cards.
 */
fun interface ObserveInboxCards {
    operator fun invoke(): Flow<List<Card>>
}

package inbox.badge

import kotlinx.coroutines.flow.Flow

/**
 * Observes the number of unread inbox messages.
 */
fun interface ObserveBadgeProvider {
    operator fun invoke(): Flow<Int>
}

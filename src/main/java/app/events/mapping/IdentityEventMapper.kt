package app.events.mapping

/**
 * Default implementation of [EventMapper] which always returns the same [event]
 * which was passed to [map] function.
 */
class IdentityEventMapper<T : Any> : EventMapper<T> {

    override fun map(event: T): T = event

    /**
     * Stateless, so all instances are equal and share one constant hash.
     */
    override fun equals(other: Any?) = other is IdentityEventMapper<*>
    override fun hashCode() = 0
}

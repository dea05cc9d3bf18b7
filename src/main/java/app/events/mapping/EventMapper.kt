package app.events.mapping

/**
 * Returning null drops the event; a non-null result may differ from the input.
 */
interface EventMapper<T : Any> {

    /**
     * @return The [T] to serialize or `null` if the provided [event] shouldn't be
     * serialized. It may be different than the provided one.
     */
    fun map(event: T): T?
}

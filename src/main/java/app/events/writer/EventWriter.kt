package app.events.writer

/** Stores events for a later upload. */
fun interface EventWriter {
    /** @return true if the event was stored. */
    fun write(event: EventData, eventType: EventType): Boolean
}

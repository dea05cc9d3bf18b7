package app.events.writer

/** Turns events into EventData and hands them to an EventWriter. */
interface EventWriterTarget<T : Any> {
    fun write(writer: EventWriter, event: T, type: EventType): Boolean
}

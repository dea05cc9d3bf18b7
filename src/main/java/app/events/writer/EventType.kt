package app.events.writer

/** Kind of a stored event: ordinary or crash. */
enum class EventType {
    DEFAULT,
    CRASH
}

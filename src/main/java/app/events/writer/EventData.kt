package app.events.writer

/** One event's bytes with the metadata bytes stored next to it. */
class EventData(val data: ByteArray, val metadata: ByteArray = EMPTY_METADATA) {
    companion object {
        val EMPTY_METADATA = ByteArray(0)
    }
}

/*
 * Serializes an event and writes it through the given writer, attaching view metadata only when
 * the event is a TrackedEvent. If the event bytes cannot be produced, it returns false without
 * writing. The write and the recording of the last view event share one lock on this instance.
 */
package app.events2

import app.core.SdkCore
import app.events.mapping.MappedSerializer
import app.events.writer.EventData
import app.events.writer.EventType
import app.events.writer.EventWriter
import app.events.writer.EventWriterTarget
import app.tracking.TrackedEvent
import rum.meta.RumEventMeta
import serialization.serializeModel

class EventBatchSerializer(
    val eventSerializer: MappedSerializer<Any>,
    val eventMetaSerializer: EventMetaSerializer,
    val sdkCore: SdkCore
) : EventWriterTarget<Any> {

    override fun write(writer: EventWriter, event: Any, type: EventType): Boolean {
        // A null result means serialization failed, so the write is reported as failed.
        val eventBytes = eventSerializer.serializeModel(event, sdkCore.internalLogger)
            ?: return false

        val eventData: EventData

        if (event is TrackedEvent) {
            val meta = RumEventMeta.ViewMeta(event.view.id, event.metadata.documentVersion)
            // A metadata failure does not drop the event; it is written with empty metadata
            // instead.
            val metaBytes = eventMetaSerializer.serializeModel(meta, sdkCore.internalLogger) ?: EMPTY_BYTES
            eventData = EventData(eventBytes, metaBytes)
        } else {
            eventData = EventData(eventBytes, EventData.EMPTY_METADATA)
        }

        var isWriteSuccess = false

        // Holding the lock keeps the recorded last view event in the same order as the writes.
        synchronized(this) {
            isWriteSuccess = writer.write(eventData, type)

            if (isWriteSuccess) {
                // Only tracked events are remembered as the last written event
                if (event is TrackedEvent) {
                    sdkCore.writeLastViewEvent(eventBytes)
                }
            }
        }

        return isWriteSuccess
    }

    companion object {
        val EMPTY_BYTES = ByteArray(0)
    }
}

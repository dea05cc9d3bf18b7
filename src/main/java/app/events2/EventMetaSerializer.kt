package app.events2

import rum.meta.RumEventMeta
import serialization.ModelSerializer

/** Writes event metadata as JSON text. */
class EventMetaSerializer : ModelSerializer<RumEventMeta> {
    override fun serialize(model: RumEventMeta): String = model.toJsonObject().toString()
}

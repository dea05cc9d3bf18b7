package rum.meta

import h6.Deserializer

internal class DeserializerHolder(eventMetaDeserializer: RumEventMetaDeserializer) {
    /**
     * Callers see only the generic Deserializer contract, not the concrete class.
     */
    val deserializer: Deserializer<ByteArray, RumEventMeta?> = eventMetaDeserializer
}

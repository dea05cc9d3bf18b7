/*
 * Exposes the given RUM event meta deserializer through the generic Deserializer interface type.
 */
package rum.meta

import serialization.Deserializer

internal class DeserializerHolder(eventMetaDeserializer: RumEventMetaDeserializer) {
    val deserializer: Deserializer<ByteArray, RumEventMeta?> = eventMetaDeserializer
}

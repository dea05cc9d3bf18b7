package app.events.mapping

import serialization.ModelSerializer

/**
 * [ModelSerializer] implementation which uses [eventMapper] and [serializer] under the hood.
 *
 * First the [eventMapper] is used to convert [T] to the (optionally) another [T] instance.
 * If it's not null, it's serialized by a delegated [ModelSerializer].
 *
 * Passing `null` from the [eventMapper] means that the associated [model] by no means
 * should be serialized. In such a case [serialize] banally returns `null`.
 */
class MappedSerializer<T : Any>(
    val eventMapper: EventMapper<T>,
    val serializer: ModelSerializer<T>
) : ModelSerializer<T> {

    override fun serialize(model: T): String? {
        // The delegate is skipped when the mapper returns null, so a dropped event serializes to
        // null.
        return eventMapper.map(model)?.let(serializer::serialize)
    }
}

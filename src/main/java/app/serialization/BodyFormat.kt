package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Type that can convert a body to a different format.
 *
 * @property format the [StringFormat] string format used.
 */
@ExperimentalSerializationApi
public sealed class BodyFormat {

    /**
     * SerializationConverterFactory looks up serializers in this format's serializersModule.
     */
    public abstract val format: StringFormat

    /**
     * Convert the given [value] to a [RequestBody], with the given [saver] and [contentType].
     */
    public abstract fun <T> serialize(
        contentType: MediaType,
        saver: SerializationStrategy<T>,
        value: T
    ): RequestBody

    /**
     * Convert the given [body] into an instance of [T], with the given [loader].
     */
    public abstract fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T

    /**
     * Default [BodyFormat] using a [StringFormat] for the conversion.
     *
     * @property format the [StringFormat] used for conversion.
     */
    public class DefaultBodyFormat(format: Json) : BodyFormat() {

        /**
         * The Json is exposed only as a StringFormat, so callers see only string encoding and
         * decoding.
         */
        override val format: StringFormat = format

        override fun <T> serialize(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            value: T
        ): RequestBody =
            RequestBody.create(contentType, format.encodeToString(saver, value))

        /**
         * string() reads the entire body into memory and closes it. Decoding exceptions reach the
         * caller unchanged.
         */
        override fun <T> deserialize(loader: DeserializationStrategy<T>, body: ResponseBody): T =
            format.decodeFromString(loader, body.string())
    }
}

/*
 * Retrofit response converter that decodes each ResponseBody into T by passing it to a BodyFormat
 * along with a fixed deserialization strategy.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

public class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: BodyFormat
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        return serializer.deserialize(loader, value)
    }
}

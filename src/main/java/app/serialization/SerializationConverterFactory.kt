/*
 * Retrofit converter factory that builds request and response converters for any Java Type by
 * looking up a kotlinx serializer in the BodyFormat's serializers module. One BodyFormat and
 * content type are shared by every converter it creates.
 */
package app.serialization

import java.lang.reflect.Type
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

public class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: BodyFormat
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // The lookup throws when no serializer exists for the type, so this factory never returns
        // null to let Retrofit try another factory.
        val loader = serializer.format.serializersModule.serializer(type)
        return ResponseBodyConverter(loader, serializer)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val saver = serializer.format.serializersModule.serializer(type)
        return RequestBodyConverter(contentType, saver, serializer)
    }
}

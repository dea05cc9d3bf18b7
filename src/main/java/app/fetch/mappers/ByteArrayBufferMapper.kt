/*
 * Adapts raw bytes to a ByteBuffer, ignoring the request options.
 */
package app.fetch.mappers

import java.nio.ByteBuffer

import coil.request.Options as RequestContext

class ByteArrayBufferMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(value: ByteArray, context: RequestContext): ByteBuffer {
        // The buffer is backed by the same array, so later writes to it show through.
        return ByteBuffer.wrap(value)
    }
}

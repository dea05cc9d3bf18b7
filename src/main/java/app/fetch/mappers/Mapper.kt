package app.fetch.mappers

import request.RequestContext

/**
 * Converts one request input to another type; a null result means the input can't be mapped.
 */
interface Mapper<T, V> {

    fun map(value: T, context: RequestContext): V
}

/*
 * One-way conversion from T to V, given Coil request options.
 */
package app.fetch.mappers

import coil.request.Options as RequestContext

interface Mapper<T, V> {

    fun map(value: T, context: RequestContext): V
}

/*
 * Contract for building a cache key from a value and Coil request options; a null key is allowed.
 */
package image.cache

import coil.request.Options as RequestContext

interface CacheKeyFactory<T : Any> {
    fun createKey(value: T, context: RequestContext): String?
}

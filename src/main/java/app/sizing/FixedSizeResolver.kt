/*
 * Returns its stored Size without suspending; resolvers holding equal Sizes compare equal and hash
 * alike.
 */
package app.sizing

/** Resolves a fixed [Size]. */
internal class FixedSizeResolver(
    private val size: Size,
) : SizeResolver {

    override suspend fun resolveSize(): Size = size

    override fun equals(other: Any?): Boolean {
        return this === other || other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}

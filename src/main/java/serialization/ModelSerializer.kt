package serialization

/**
 * Convert [T] into a [String].
 */
public fun interface ModelSerializer<T : Any> {
    /**
     * Convert [model] into a sufficient [String] representation.
     *
     * Can throw an exception in case of an error.
     */
    public fun serialize(model: T): String?
}

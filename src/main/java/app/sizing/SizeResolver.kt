package app.sizing

/** Resolves a [Size]. */
interface SizeResolver {
    /** Returns the current [Size]. This may suspend if the size cannot be determined immediately. */
    suspend fun resolveSize(): Size
}

package app.persistence.writer

/**
 * Persists elements one at a time.
 */
interface Writer<T : Any> {
    fun write(element: T)
}

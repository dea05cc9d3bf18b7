package app.prefs

interface AuthDataStore {
    /**
     * Both read and write suspend, so they can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun read(key: String): String?
    suspend fun write(key: String)
    fun close(): Unit?
}

package app.storage

/**
 * Limits for the files that persisted data is written to.
 * @property maxItemSize largest serialized item, in bytes, that is written.
 */
data class FilePersistenceConfig(
    val maxItemSize: Long = 512L * 1024,
)

package sync

/**
 * Being a data class, equality and hashing use both id and contentType.
 */
data class MetaDataEntity(
    val id: String,
    val contentType: String,
)

package sync

/**
 * Pairs a content id with its type; id is an alias for contentId and is not part of equals.
 */
data class MetaDataEntity(
    val contentId: String,
    val contentType: String,
) {
    val id: String get() = contentId
}

package app.author

import app.contentsync.DoubleBuffer

abstract class AuthorSyncer {

    /**
     * Primary entries are deleted before secondary entries are upserted, so the order of the two
     * calls matters to subclasses.
     */
    open suspend fun runSync(input: DoubleBuffer<AuthorEntity>) {
        deleteAuthors(input.primary)
        upsertAuthors(input.secondary)
    }

    /**
     * Skips the sync entirely when both buffers are empty, so runSync never gets a no-op call.
     */
    suspend fun sync(input: DoubleBuffer<AuthorEntity>) {
        if (input.primary.isNotEmpty() || input.secondary.isNotEmpty()) {
            runSync(input)
        }
    }

    abstract suspend fun deleteStaleAuthors(ids: List<String>): List<AuthorAndImage>
    abstract suspend fun upsertAuthors(authors: List<AuthorEntity>)
    abstract suspend fun deleteAuthors(authors: List<String>)

    abstract suspend fun saveAsset(): List<AuthorAndImage>

    abstract suspend fun saveImage(
        url: String
    ): List<AuthorAndImage>

    abstract suspend fun saveHeroImage(
        url: String
    ): AuthorEntity?

    abstract suspend fun saveHeroVideo(
        url: String
    ): AuthorAndImage
}

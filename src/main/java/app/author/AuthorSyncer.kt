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

    abstract suspend fun deleteStaleAuthors(authors: List<AuthorEntity>)
    abstract suspend fun upsertAuthors(authors: List<AuthorEntity>)
    abstract suspend fun deleteAuthors(authors: List<AuthorEntity>)

    abstract suspend fun saveAsset()

    abstract suspend fun saveImage(
        url: String
    )

    abstract suspend fun saveHeroImage(
        url: String
    )

    abstract suspend fun saveHeroVideo(
        url: String
    )
}

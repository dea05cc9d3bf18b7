/*
 * syncRails deletes the rows whose ids are in the buffer's primary list, then inserts the
 * secondary list's rows.
 */
package cachesync

import app.contentsync.DoubleBuffer
import collectionrail.SectionEntry

/**
 * Room access to the CollectionRail table; WorkoutOverviewDaoImpl supplies the queries.
 */
abstract class CacheSyncDao {
    abstract suspend fun insertAll(rails: ArrayList<SectionEntry>)

    abstract suspend fun deleteByIds(ids: ArrayList<String>)

    abstract suspend fun findSection(sectionId: String): SectionEntry?

    abstract suspend fun findSections(sectionIds: List<String>): List<SectionEntry>

    open suspend fun syncRails(buffer: DoubleBuffer<SectionEntry>) {
        deleteByIds(buffer.primary)
        insertAll(buffer.secondary)
    }

    suspend fun syncIfChanged(buffer: DoubleBuffer<SectionEntry>) {
        // When both lists are empty, nothing changes, so no database call is made.
        if (buffer.primary.isEmpty() && buffer.secondary.isEmpty()) return
        syncRails(buffer)
    }
}

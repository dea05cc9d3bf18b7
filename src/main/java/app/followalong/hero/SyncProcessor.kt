/*
 * Applies one batch of synced video rows: the buffer's primary side is saved and then its
 * secondary side removed, with subclasses supplying the storage and lookup calls.
 */
package app.followalong.hero

import app.contentsync.DoubleBuffer

abstract class SyncProcessor {
    abstract suspend fun saveItems(items: ArrayList<String>)
    abstract suspend fun removeItems(items: ArrayList<VideoEntity>)
    abstract suspend fun fetchSyncToken(token: String): VideoEntity?

    suspend fun sync(stagingArea: DoubleBuffer<VideoEntity>) {
        // An empty batch on both sides returns without calling either storage method.
        if (stagingArea.primary.isEmpty() && stagingArea.secondary.isEmpty()) {
            return
        }
        runSyncPhases(stagingArea)
    }

    /**
     * Subclasses can override this to run the phases differently; by default it simply calls
     * runSync.
     */
    open suspend fun runSyncPhases(stagingArea: DoubleBuffer<VideoEntity>) {
        runSync(stagingArea)
    }

    // Saves the primary items first, then removes the secondary ones.
    suspend fun runSync(stagingArea: DoubleBuffer<VideoEntity>) {
        saveItems(stagingArea.primary)
        removeItems(stagingArea.secondary)
    }
}

/*
 * Keeps a size-capped directory of two-file entries with least-recently-used eviction. findEntry
 * hands out an Entry for writing and findSnapshot a Snapshot for reading, and per key each blocks
 * the other until Entry.completeEdit or Snapshot.close hands it back. A successful edit renames
 * the temporary files over the committed ones and updates the byte total; a total above maxSize
 * launches trimToSize on the dispatcher. Shared state is guarded by this object's monitor.
 */
package cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path

/**
 * Size-bounded LRU store of entries under [bufferedFile], each entry two files (index 0 and 1).
 * Committed files are named "<key>.<index>", files being written "<key>.<index>.tmp"; entries
 * already on disk are picked up when the store is created. Eviction runs on [dispatcher].
 */
class DiskLruCoreImpl(
    private val fileSystem: FileSystem,
    private val bufferedFile: Path,
    private val maxSize: Long,
    dispatcher: CoroutineDispatcher,
) {
    /**
     * Access order is on, so each lookup in findEntry or findSnapshot moves the key to the end,
     * and iteration starts at the least recently used entry.
     */
    private val entries = LinkedHashMap<String, CacheEntry>(0, 0.75f, true)
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    private var size = 0L

    init {
        fileSystem.createDirectories(bufferedFile)
        fileSystem.list(bufferedFile).forEach { file ->
            val name = file.name
            when {
                // Temporary files left by edits that never completed are removed; a name ending in
                // .1 alone matches no branch and stays.
                name.endsWith(".tmp") -> fileSystem.delete(file)
                name.endsWith(".0") -> {
                    val entry = CacheEntry(name.removeSuffix(".0"))
                    // An entry is loaded only when both committed files exist, and listing order
                    // becomes its starting recency.
                    if (entry.clean.all { fileSystem.exists(it) }) {
                        entry.readable = true
                        entry.length = entry.clean.sumOf { fileSystem.metadata(it).size ?: 0L }
                        size += entry.length
                        entries[entry.key] = entry
                    }
                }
            }
        }
    }

    /** Starts an edit of the key's entry; null while another edit of it is open. */
    @Synchronized
    fun findEntry(key: String): Entry? {
        val cacheEntry = entries.getOrPut(key) { CacheEntry(key) }
        // An open editor or any open snapshot blocks a new edit, so committed files are never
        // renamed over while a reader holds them.
        if (cacheEntry.currentEditor != null || cacheEntry.lockingSnapshotCount > 0) return null
        return Entry(this, cacheEntry).also { cacheEntry.currentEditor = it }
    }

    /** Opens the committed files of the key's entry; null when there are none. */
    @Synchronized
    fun findSnapshot(key: String): Snapshot? {
        val cacheEntry = entries[key] ?: return null
        // A key that has never committed, or is being written, yields null; the count taken here
        // blocks editing and eviction until Snapshot.close.
        if (!cacheEntry.readable || cacheEntry.currentEditor != null) return null
        cacheEntry.lockingSnapshotCount++
        return Snapshot(this, cacheEntry)
    }

    @Synchronized
    internal fun completeEdit(entry: Entry, success: Boolean) {
        val cacheEntry = entry.cacheEntry
        // Completing an Entry twice fails here, because the first completion already cleared
        // currentEditor.
        check(cacheEntry.currentEditor == entry)
        // Both temporary files must exist, which newSink ensures only for indexes it was called
        // with; otherwise the edit is dropped as if it failed.
        if (success && cacheEntry.dirty.all { fileSystem.exists(it) }) {
            // The old length comes out before the new one goes in: replacing 100 bytes with 150
            // raises size by 50.
            size -= cacheEntry.length
            cacheEntry.dirty.zip(cacheEntry.clean).forEach { (dirty, clean) -> fileSystem.atomicMove(dirty, clean) }
            cacheEntry.length = cacheEntry.clean.sumOf { fileSystem.metadata(it).size ?: 0L }
            size += cacheEntry.length
            cacheEntry.readable = true
        } else {
            // Committed files from an earlier successful edit are kept, so a failed edit leaves
            // the previous contents readable.
            cacheEntry.dirty.forEach { fileSystem.delete(it) }
        }
        cacheEntry.currentEditor = null
        if (!cacheEntry.readable) entries.remove(cacheEntry.key)
        // Trimming runs later and waits for this monitor, so size can stay above maxSize until it
        // runs.
        if (size > maxSize) scope.launch { trimToSize() }
    }

    @Synchronized
    internal fun releaseSnapshot(cacheEntry: CacheEntry) {
        cacheEntry.lockingSnapshotCount--
    }

    @Synchronized
    private fun trimToSize() {
        val iterator = entries.values.iterator()
        while (size > maxSize && iterator.hasNext()) {
            val cacheEntry = iterator.next()
            // Entries in use are skipped, not waited for: with maxSize 100, size 180 and entries
            // of 50 (snapshot open), 40 and 60 bytes, the 40 and 60 go, leaving 80.
            if (cacheEntry.currentEditor != null || cacheEntry.lockingSnapshotCount > 0) continue
            cacheEntry.clean.forEach { fileSystem.delete(it) }
            size -= cacheEntry.length
            iterator.remove()
        }
    }

    inner class CacheEntry(val key: String) {
        val clean: List<Path> = List(2) { bufferedFile / "$key.$it" }
        val dirty: List<Path> = List(2) { bufferedFile / "$key.$it.tmp" }
        var readable = false
        var length = 0L
        var currentEditor: Entry? = null
        var lockingSnapshotCount = 0
    }

    class Entry(val journal: DiskLruCoreImpl, val cacheEntry: CacheEntry) {
        /** The file to write for [index]; it becomes the entry's file on commit. */
        fun newSink(index: Int): Path {
            val file = cacheEntry.dirty[index]
            // Writing nothing creates or empties the temporary file, so it exists even if the
            // caller never writes to it.
            journal.fileSystem.write(file, mustCreate = false) {}
            return file
        }

        fun completeEdit(success: Boolean) = journal.completeEdit(this, success)
    }

    class Snapshot(val journal: DiskLruCoreImpl, val cacheEntry: CacheEntry) {
        var closed = false
            private set

        fun close() {
            // The flag makes repeated close calls release only one count.
            if (!closed) {
                closed = true
                journal.releaseSnapshot(cacheEntry)
            }
        }
    }
}

package cache

import okio.FileSystem
import okio.Path
import java.io.Closeable

/** A disk cache of entries, each a metadata file and a data file. */
interface Cache {
    val fileSystem: FileSystem

    /** Opens an editor for the key, or null when the entry is being edited already. */
    fun edit(key: String): DiskLruCache.Editor?

    /** The entry's files, or null when there is no entry for the key. */
    fun get(key: String): Snapshot?

    interface Snapshot : Closeable {
        val metadata: Path
        val data: Path

        /** Closes this snapshot and opens an editor for its entry. */
        fun edit(): DiskLruCache.Editor?

        override fun close()
    }
}

/*
 * Wraps DiskLruCoreImpl as a Cache and replaces each key with the hex SHA-256 of its UTF-8 bytes
 * before lookup. Editors hand out paths for index 0 (metadata) and index 1 (data), and on commit
 * they reopen the entry as a snapshot. Snapshots expose the same two clean paths until they are
 * closed and can switch to an editor. Both switches take their two steps under the journal's lock.
 */
package cache

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import kotlinx.coroutines.CoroutineDispatcher

public class DiskLruCache(
  maxSize: Long,
  bufferedFile: Path,
  fileSystem: FileSystem,
  dispatcher: CoroutineDispatcher,
) : Cache {
  override val fileSystem: FileSystem = fileSystem

  private val cache = DiskLruCoreImpl(
    fileSystem = fileSystem,
    bufferedFile = bufferedFile,
    maxSize = maxSize,
    dispatcher = dispatcher,
  )

  override fun edit(key: String): Editor? {
    // Hashing gives every key a fixed-length hex name, whatever characters the key contains. The
    // result is null when the core finds no entry.
    return cache.findEntry(key.encodeUtf8().sha256().hex())?.run(::Editor)
  }

  override fun get(key: String): SnapshotImpl? {
    return cache.findSnapshot(key.encodeUtf8().sha256().hex())?.run(::SnapshotImpl)
  }

  public class Editor(private val entry: DiskLruCoreImpl.Entry) {
    public fun newMetadataSink(): Path = entry.newSink(index = 0)

    public fun newDataSink(): Path = entry.newSink(index = 1)

    public fun commit(): SnapshotImpl? {
      val journal = entry.journal
      // Commits the edit and reopens the entry under the cache's lock
      val snapshot = synchronized(journal) {
        entry.completeEdit(success = true)
        journal.findSnapshot(entry.cacheEntry.key)
      }
      return snapshot?.run { SnapshotImpl(this) }
    }

    public fun abort() {
      entry.completeEdit(success = false)
    }
  }

  public class SnapshotImpl(private val snapshot: DiskLruCoreImpl.Snapshot) : Cache.Snapshot {
    override val metadata: Path
      get() {
        // Reading after close fails with IllegalStateException.
        check(!snapshot.closed) { "snapshot is closed" }
        return snapshot.cacheEntry.clean[0]
      }

    override val data: Path
      get() {
        check(!snapshot.closed) { "snapshot is closed" }
        return snapshot.cacheEntry.clean[1]
      }

    override fun edit(): Editor? {
      val journal = snapshot.journal
      // Closes this snapshot and opens an editor under the cache's lock
      val editor = synchronized(journal) {
        snapshot.close()
        journal.findEntry(snapshot.cacheEntry.key)
      }
      return editor?.run(::Editor)
    }

    override fun close() {
      snapshot.close()
    }
  }
}

package database

/** Deletes the content databases of earlier versions; ContentSyncer runs it once per instance. */
interface DatabaseCleanupHandler {
    fun cleanUpAnyOldDatabases()
}

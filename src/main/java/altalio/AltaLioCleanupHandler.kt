package altalio

/** Deletes the content databases of earlier versions; ContentSyncer runs it once per instance. */
interface AltaLioCleanupHandler {
    fun cleanUpAnyOldDatabases()
}

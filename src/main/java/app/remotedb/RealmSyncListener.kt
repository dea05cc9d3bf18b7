package app.remotedb

/**
 * Told when the signed-in database user changes; listeners that keep nothing per user need not
 * react.
 */
interface RealmSyncListener {
    fun onDatabaseUserChanged() {}
}

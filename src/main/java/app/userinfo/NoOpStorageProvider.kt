package app.userinfo

import storage.Storage

/**
 * Implementation of [StorageProvider] that returns a new [Storage] on every call.
 */
class NoOpStorageProvider : StorageProvider {

    override fun getStorage(): Storage {
        // A fresh instance per call, so nothing written survives between calls.
        return Storage(0)
    }
}

package app.userinfo

import storage.Storage

import writer.DataWriter

/**
 * Default implementation of [StorageProvider]; returns the same [Storage] instance on every call.
 */
class DefaultStorageProvider(
    dataWriter: DataWriter
) : StorageProvider {

    /**
     * Created once per provider, so every caller shares this instance.
     */
    private val storage = Storage(0)

    override fun getStorage(): Storage = storage
}

/*
 * Single-method supplier of a Storage, which a lambda can implement.
 */
package app.userinfo

import storage.Storage

fun interface StorageProvider {
    fun getStorage(): Storage
}

/*
 * Keyed store contract: put and delete keys, and observe a key's item.
 */
package app.callbacks3

import app.storage.StoreItem

interface Store {
    fun put(key: String)
    fun delete(key: String)
    fun observe (key: String): StoreItem
}

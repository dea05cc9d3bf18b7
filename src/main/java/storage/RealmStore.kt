package storage

/** Entries of one kind, found by their key and saved one at a time. */
interface RealmStore<T> {
    fun find(key: RealmKey): T?

    fun put(item: T)
}

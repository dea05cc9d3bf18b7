package app.cache

import android.text.TextUtils
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.t1_2

internal class CachedValueLoader(private val store: ValueStore) :
    MemoryCache<String, B_2>(20) {

    // Re-stores the entry for the key, then reads its value from a snapshot of the store's cache.
    override fun load(key: String): B_2? {
        requireNotNull(key)
        // Flushing happens before the empty-key check, so every call flushes.
        store.flush()
        requireNotNull(key)
        if (TextUtils.isEmpty(key)) {
            return null
        }
        val value = store.values[key] as t1_2?
        if (value == null || value.w() == 0) {
            return null
        }
        if (store.values.containsKey(key) && store.values[key] != null) {
            store.persist(key, store.values[key] as t1_2)
        } else {
            store.evict(key)
        }
        // Null when the key is missing from the cache snapshot.
        return store.cache.snapshot()[key] as B_2?
    }
}

/*
 * Writes buffered values to storage as text, with each kind of value stored under its own suffix
 * of the given cache key.
 */
package app.writebuffer;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import storage.Storage;

/** Writes the buffered values of one cache key to storage, as JSON text. */
public final class BufferStore {
    public final Storage storage;

    public BufferStore(Storage storage) {
        this.storage = storage;
    }

    public void flushItems(String cacheKey, List items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            // Each item is stored as its String.valueOf text, so a null item is written as the
            // string null.
            array.put(String.valueOf(item));
        }
        storage.write(cacheKey + ".rollouts", array.toString());
    }

    public void flushMap(Map map, String cacheKey, boolean large) {
        storage.write(cacheKey + (large ? ".internal-keys" : ".keys"), new JSONObject(map).toString());
    }

    public void flushMarked(String cacheKey, String value) {
        // A null value is written as an empty string rather than skipped.
        storage.write(cacheKey + ".user", value == null ? "" : value);
    }
}

package app.writebuffer;

import java.util.HashMap;
import java.util.Map;

/** Key-value entries waiting to be written; holds at most capacity entries. */
public final class WriteBuffer {
    public final Map<String, String> map = new HashMap<>();
    private final int capacity;

    public WriteBuffer(int capacity) {
        this.capacity = capacity;
    }

    /** @return true if the entry was added or changed. */
    public synchronized boolean add(String key, String value) {
        if (map.containsKey(key)) {
            String old = map.get(key);
            if (value == null ? old == null : value.equals(old)) {
                return false;
            }
        } else if (map.size() >= capacity) {
            return false;
        }
        map.put(key, value);
        return true;
    }
}

package app.writebuffer;

import java.util.ArrayList;
import java.util.List;

/** The rollout entries last set; callers lock it around update and entries. */
public final class FlushTracker {
    private final List<RolloutEntry> current = new ArrayList<>();

    /** @return true if the entries differ from the ones held before. */
    public boolean update(List<RolloutEntry> entries) {
        if (current.equals(entries)) {
            return false;
        }
        current.clear();
        current.addAll(entries);
        return true;
    }

    public List<RolloutEntry> entries() {
        return new ArrayList<>(current);
    }
}

// Stand-in for Realm's change notifications: the in-memory store keeps a copy of the values it last reported to a
// listener and compares it with the values after a commit to work out insertions, deletions and changes.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Changes {

    /** How many links deep a change still counts as a change of the object (Realm reports up to four levels). */
    private static final int DEPTH = 3;

    private Changes() {
    }

    /** Something that brings its listeners up to date after a commit, on its Realm instance's thread. */
    interface Observer {
        void onRealmChanged();
    }

    private static final class Ref {
        final Object target;

        Ref(Object target) {
            this.target = target;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Ref && ((Ref) other).target == target;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(target);
        }
    }

    /** The values of an object's stored fields, links followed a few levels deep. */
    static Object[] fieldValues(Object obj) {
        return objectValues(obj, DEPTH, new IdentityHashMap<>());
    }

    static Object[] elementValues(List<?> elements) {
        Object[] out = new Object[elements.size()];
        for (int i = 0; i < out.length; i++) {
            Object element = elements.get(i);
            out[i] = element instanceof RealmModel ? fieldValues(element) : value(element, 0, null);
        }
        return out;
    }

    private static Object[] objectValues(Object obj, int depth, Map<Object, Boolean> visited) {
        visited.put(obj, Boolean.TRUE);
        List<Field> fields = ModelInfo.of(obj).fields;
        Object[] out = new Object[fields.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = value(ModelInfo.get(fields.get(i), obj), depth, visited);
        }
        return out;
    }

    private static Object value(Object value, int depth, Map<Object, Boolean> visited) {
        if (value == null) {
            return null;
        }
        if (value instanceof RealmModel) {
            if (depth > 0 && visited != null && !visited.containsKey(value)) {
                return new Object[]{new Ref(value), objectValues(value, depth - 1, visited)};
            }
            return new Ref(value);
        }
        if (value instanceof RealmList) {
            List<?> elements = ((RealmList<?>) value).snapshot();
            Object[] out = new Object[elements.size()];
            for (int i = 0; i < out.length; i++) {
                out[i] = value(elements.get(i), depth, visited);
            }
            return out;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    static boolean same(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }

    /** Realm's change set of a collection between two of its states. */
    static CollectionChangeSet diff(List<?> before, Object[] beforeValues, List<?> after, Object[] afterValues) {
        Map<Object, ArrayDeque<Integer>> positions = new IdentityHashMap<>();
        for (int j = 0; j < after.size(); j++) {
            positions.computeIfAbsent(after.get(j), k -> new ArrayDeque<>()).add(j);
        }
        List<int[]> pairs = new ArrayList<>();
        for (int i = 0; i < before.size(); i++) {
            ArrayDeque<Integer> queue = positions.get(before.get(i));
            if (queue != null && !queue.isEmpty()) {
                pairs.add(new int[]{i, queue.poll()});
            }
        }
        boolean[] keptBefore = new boolean[before.size()];
        boolean[] keptAfter = new boolean[after.size()];
        List<Integer> changes = new ArrayList<>();
        for (int[] pair : longestIncreasing(pairs)) {
            keptBefore[pair[0]] = true;
            keptAfter[pair[1]] = true;
            if (!same(beforeValues[pair[0]], afterValues[pair[1]])) {
                changes.add(pair[1]);
            }
        }
        List<Integer> deletions = new ArrayList<>();
        for (int i = 0; i < keptBefore.length; i++) {
            if (!keptBefore[i]) {
                deletions.add(i);
            }
        }
        List<Integer> insertions = new ArrayList<>();
        for (int j = 0; j < keptAfter.length; j++) {
            if (!keptAfter[j]) {
                insertions.add(j);
            }
        }
        changes.sort(null);
        return new CollectionChangeSet(OrderedCollectionChangeSet.State.UPDATE, toArray(deletions),
                toArray(insertions), toArray(changes));
    }

    /** The pairs that keep their order (longest increasing run of new positions); the others moved. */
    private static List<int[]> longestIncreasing(List<int[]> pairs) {
        int n = pairs.size();
        int[] tails = new int[n];
        int[] previous = new int[n];
        int length = 0;
        for (int k = 0; k < n; k++) {
            int value = pairs.get(k)[1];
            int lo = 0;
            int hi = length;
            while (lo < hi) {
                int mid = (lo + hi) >>> 1;
                if (pairs.get(tails[mid])[1] < value) {
                    lo = mid + 1;
                } else {
                    hi = mid;
                }
            }
            previous[k] = lo > 0 ? tails[lo - 1] : -1;
            tails[lo] = k;
            if (lo == length) {
                length++;
            }
        }
        List<int[]> kept = new ArrayList<>();
        for (int k = length > 0 ? tails[length - 1] : -1; k >= 0; k = previous[k]) {
            kept.add(0, pairs.get(k));
        }
        return kept;
    }

    private static int[] toArray(List<Integer> values) {
        int[] out = new int[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = values.get(i);
        }
        return out;
    }

    static final class CollectionChangeSet implements OrderedCollectionChangeSet {
        static final CollectionChangeSet INITIAL =
                new CollectionChangeSet(State.INITIAL, new int[0], new int[0], new int[0]);

        private final State state;
        private final int[] deletions;
        private final int[] insertions;
        private final int[] changes;

        CollectionChangeSet(State state, int[] deletions, int[] insertions, int[] changes) {
            this.state = state;
            this.deletions = deletions;
            this.insertions = insertions;
            this.changes = changes;
        }

        boolean isEmpty() {
            return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
        }

        @Override
        public int[] getDeletions() {
            return deletions.clone();
        }

        @Override
        public int[] getInsertions() {
            return insertions.clone();
        }

        @Override
        public int[] getChanges() {
            return changes.clone();
        }

        @Override
        public Range[] getDeletionRanges() {
            return ranges(deletions);
        }

        @Override
        public Range[] getInsertionRanges() {
            return ranges(insertions);
        }

        @Override
        public Range[] getChangeRanges() {
            return ranges(changes);
        }

        @Override
        public Throwable getError() {
            // Always null, as the in-memory store has no failing notifications, while Realm
            // returns the error of a set in the ERROR state.
            return null;
        }

        @Override
        public State getState() {
            return state;
        }

        private static Range[] ranges(int[] indices) {
            List<Range> out = new ArrayList<>();
            int i = 0;
            while (i < indices.length) {
                int start = indices[i];
                int length = 1;
                while (i + length < indices.length && indices[i + length] == start + length) {
                    length++;
                }
                out.add(new Range(start, length));
                i += length;
            }
            return out.toArray(new Range[0]);
        }

        @Override
        public String toString() {
            return "OrderedCollectionChangeSet{state=" + state + ", deletions=" + Arrays.toString(deletions)
                    + ", insertions=" + Arrays.toString(insertions) + ", changes=" + Arrays.toString(changes) + "}";
        }
    }

    static final class ObjectChanges implements ObjectChangeSet {
        private final boolean deleted;
        private final String[] changedFields;

        ObjectChanges(boolean deleted, String[] changedFields) {
            this.deleted = deleted;
            this.changedFields = changedFields;
        }

        @Override
        public boolean isDeleted() {
            return deleted;
        }

        @Override
        public String[] getChangedFields() {
            return changedFields.clone();
        }

        @Override
        public boolean isFieldChanged(String fieldName) {
            return Arrays.asList(changedFields).contains(fieldName);
        }

        @Override
        public String toString() {
            return "ObjectChangeSet{deleted=" + deleted + ", changedFields=" + Arrays.toString(changedFields) + "}";
        }
    }
}

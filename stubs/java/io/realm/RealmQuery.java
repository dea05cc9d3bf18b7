// Stand-in for Realm Java's io.realm.RealmQuery: conditions on fields named as in the model classes (the Kotlin
// properties' backing fields, read by reflection; "link.field" paths follow links and lists), combined with
// not/or/beginGroup/endGroup, then sort/distinct/limit in the order they were called.
package io.realm;

import org.bson.types.ObjectId;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Source source;
    private final List<Object> conditions;
    private final List<Descriptor> descriptors;

    /** Realm.where(clazz); public in the stand-in so in-tree code that builds a query directly compiles. */
    public RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, new TableSource());
    }

    RealmQuery(Realm realm, Class<E> clazz, Source source) {
        this(realm, clazz, source, new ArrayList<>(), new ArrayList<>());
    }

    private RealmQuery(Realm realm, Class<E> clazz, Source source, List<Object> conditions,
                       List<Descriptor> descriptors) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        this.conditions = conditions;
        this.descriptors = descriptors;
    }

    public Realm getRealm() {
        return realm;
    }

    Class<E> getModelClass() {
        return clazz;
    }

    // ---- where the objects come from --------------------------------------------------

    abstract static class Source {
        abstract List<Object> candidates(Realm realm, Class<?> clazz);
    }

    private static final class TableSource extends Source {
        @Override
        List<Object> candidates(Realm realm, Class<?> clazz) {
            return realm.store.snapshot(clazz);
        }
    }

    /** RealmResults.where() / RealmList.where(): the collection's current objects. */
    static final class CollectionSource extends Source {
        private final Object collection;

        CollectionSource(Object collection) {
            this.collection = collection;
        }

        @Override
        List<Object> candidates(Realm realm, Class<?> clazz) {
            if (collection instanceof RealmResults) {
                return new ArrayList<>(((RealmResults<?>) collection).snapshot());
            }
            return new ArrayList<>(((RealmList<?>) collection).snapshot());
        }
    }

    /** @LinkingObjects: the objects whose link or list field points at the target. */
    static final class BacklinkSource extends Source {
        private final Object target;
        private final String field;

        BacklinkSource(Object target, String field) {
            this.target = target;
            this.field = field;
        }

        @Override
        List<Object> candidates(Realm realm, Class<?> clazz) {
            List<Object> out = new ArrayList<>();
            if (InMemoryStore.of(target) == null) {
                return out;
            }
            Field f = ModelInfo.of(clazz).field(field);
            for (Object obj : realm.store.snapshot(clazz)) {
                Object value = ModelInfo.get(f, obj);
                if (value == target || (value instanceof RealmList && ((RealmList<?>) value).containsIdentity(target))) {
                    out.add(obj);
                }
            }
            return out;
        }
    }

    // ---- conditions ---------------------------------------------------------------------

    private interface Condition {
        boolean test(Object obj);
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    private enum Token {
        OR, NOT, BEGIN, END
    }

    private String[] path(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty 'fieldname' required.");
        }
        String[] path = fieldName.split("\\.");
        Class<?> type = clazz;
        for (String name : path) {
            if (type == Object.class) {
                break;
            }
            type = ModelInfo.targetClass(ModelInfo.of(type).field(name));
        }
        return path;
    }

    /** The values a field path reaches from an object: through links and lists, lists of values expanded. */
    private static List<Object> rawValues(Object obj, String[] path) {
        List<Object> out = new ArrayList<>();
        collect(obj, path, 0, out);
        return out;
    }

    private static void collect(Object obj, String[] path, int index, List<Object> out) {
        Field f = ModelInfo.of(obj).field(path[index]);
        Object value = ModelInfo.get(f, obj);
        if (index == path.length - 1) {
            if (value == null && RealmList.class.isAssignableFrom(f.getType())) {
                value = new RealmList<>();
            }
            out.add(value);
            return;
        }
        if (value instanceof RealmModel) {
            collect(value, path, index + 1, out);
        } else if (value instanceof Collection) {
            for (Object element : snapshotOf((Collection<?>) value)) {
                if (element instanceof RealmModel) {
                    collect(element, path, index + 1, out);
                }
            }
        }
    }

    private static List<?> snapshotOf(Collection<?> collection) {
        if (collection instanceof RealmList) {
            return ((RealmList<?>) collection).snapshot();
        }
        if (collection instanceof RealmResults) {
            return ((RealmResults<?>) collection).snapshot();
        }
        return new ArrayList<>(collection);
    }

    private RealmQuery<E> anyValue(String fieldName, ValueTest test) {
        String[] path = path(fieldName);
        conditions.add((Condition) obj -> {
            for (Object raw : rawValues(obj, path)) {
                // Realm checks the field's type against the method and its argument, and throws
                // IllegalArgumentException on a mismatch, such as contains on an int field or
                // equalTo with an Integer on a String field. Here the test simply fails for values
                // of another type.
                if (raw instanceof Collection) {
                    for (Object element : snapshotOf((Collection<?>) raw)) {
                        if (test.test(element)) {
                            return true;
                        }
                    }
                } else if (test.test(raw)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private RealmQuery<E> rawValue(String fieldName, ValueTest test, boolean whenUnreachable) {
        String[] path = path(fieldName);
        conditions.add((Condition) obj -> {
            List<Object> values = rawValues(obj, path);
            if (values.isEmpty()) {
                return whenUnreachable;
            }
            for (Object raw : values) {
                if (test.test(raw)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return anyValue(fieldName, v -> stringEquals(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return anyValue(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return anyValue(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return anyValue(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return anyValue(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return anyValue(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return anyValue(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, ObjectId value) {
        return anyValue(fieldName, v -> equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return anyValue(fieldName, v -> !stringEquals(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return anyValue(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return anyValue(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return anyValue(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return anyValue(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Float value) {
        return anyValue(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return anyValue(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, ObjectId value) {
        return anyValue(fieldName, v -> !equal(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return anyValue(fieldName, v -> {
            for (String value : values) {
                if (stringEquals(v, value, casing)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyValue(fieldName, v -> Arrays.stream(values).anyMatch(value -> equal(v, value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, float value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    /** Realm's between: from and to both included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return anyValue(fieldName, v -> v != null && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, float value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return anyValue(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return anyValue(fieldName, v -> v instanceof String && value != null
                && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return beginsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return anyValue(fieldName, v -> v instanceof String && value != null
                && fold((String) v, casing).startsWith(fold(value, casing)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return rawValue(fieldName, v -> v == null, true);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return rawValue(fieldName, v -> v != null, false);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return rawValue(fieldName, RealmQuery::empty, false);
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        return rawValue(fieldName, v -> !empty(v), false);
    }

    private static boolean empty(Object value) {
        if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).length == 0;
        }
        // Realm throws IllegalArgumentException when isEmpty or isNotEmpty names a field that is
        // not a String, byte array or list. Here any other value counts as not empty.
        return false;
    }

    public RealmQuery<E> not() {
        conditions.add(Token.NOT);
        return this;
    }

    public RealmQuery<E> or() {
        conditions.add(Token.OR);
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> beginGroup() {
        conditions.add(Token.BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        conditions.add(Token.END);
        return this;
    }

    /** The conditions as one test: AND binds tighter than OR, NOT applies to the next condition or group. */
    private Condition compile() {
        if (conditions.isEmpty()) {
            return null;
        }
        int[] position = {0};
        Condition condition = parseOr(position);
        if (position[0] != conditions.size()) {
            throw new UnsupportedOperationException("Missing beginGroup() for endGroup() in query.");
        }
        return condition;
    }

    private Condition parseOr(int[] position) {
        Condition left = parseAnd(position);
        while (position[0] < conditions.size() && conditions.get(position[0]) == Token.OR) {
            position[0]++;
            Condition l = left;
            Condition r = parseAnd(position);
            left = obj -> l.test(obj) || r.test(obj);
        }
        return left;
    }

    private Condition parseAnd(int[] position) {
        Condition left = parseUnary(position);
        while (position[0] < conditions.size() && conditions.get(position[0]) != Token.OR
                && conditions.get(position[0]) != Token.END) {
            Condition l = left;
            Condition r = parseUnary(position);
            left = obj -> l.test(obj) && r.test(obj);
        }
        return left;
    }

    private Condition parseUnary(int[] position) {
        if (position[0] >= conditions.size()) {
            throw new UnsupportedOperationException("Missing a condition in the query.");
        }
        Object token = conditions.get(position[0]++);
        if (token == Token.NOT) {
            Condition inner = parseUnary(position);
            return obj -> !inner.test(obj);
        }
        if (token == Token.BEGIN) {
            if (position[0] < conditions.size() && conditions.get(position[0]) == Token.END) {
                position[0]++;
                return obj -> true;
            }
            Condition group = parseOr(position);
            if (position[0] >= conditions.size() || conditions.get(position[0]) != Token.END) {
                throw new UnsupportedOperationException("Missing endGroup() in query.");
            }
            position[0]++;
            return group;
        }
        if (token instanceof Condition) {
            return (Condition) token;
        }
        throw new UnsupportedOperationException("Unexpected " + token + " in query.");
    }

    // ---- sort / distinct / limit --------------------------------------------------------

    private interface Descriptor {
        List<Object> apply(List<Object> objects);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        List<String[]> paths = new ArrayList<>();
        for (String name : fieldNames) {
            paths.add(path(name));
        }
        Sort[] orders = sortOrders.clone();
        descriptors.add(objects -> {
            List<Object> sorted = new ArrayList<>(objects);
            Comparator<Object> comparator = (a, b) -> {
                for (int i = 0; i < paths.size(); i++) {
                    // Realm rejects a sort on a path that crosses a list. Here the first value the
                    // path reaches is used as the object's sort key.
                    int c = compare(first(a, paths.get(i)), first(b, paths.get(i)));
                    if (c != 0) {
                        return orders[i] == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            };
            sorted.sort(comparator);
            return sorted;
        });
        return this;
    }

    public RealmQuery<E> distinct(String fieldName, String... remainingFieldNames) {
        List<String[]> paths = new ArrayList<>();
        paths.add(path(fieldName));
        for (String name : remainingFieldNames) {
            paths.add(path(name));
        }
        descriptors.add(objects -> {
            Set<List<Object>> seen = new HashSet<>();
            List<Object> out = new ArrayList<>();
            for (Object obj : objects) {
                List<Object> key = new ArrayList<>();
                for (String[] p : paths) {
                    key.add(distinctKey(first(obj, p)));
                }
                if (seen.add(key)) {
                    out.add(obj);
                }
            }
            return out;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        descriptors.add(objects -> objects.size() <= limit ? objects : new ArrayList<>(objects.subList(0, (int) limit)));
        return this;
    }

    private static Object first(Object obj, String[] path) {
        List<Object> values = rawValues(obj, path);
        return values.isEmpty() ? null : values.get(0);
    }

    private static Object distinctKey(Object value) {
        if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof byte[]) {
            return ByteBuffer.wrap((byte[]) value);
        }
        if (value instanceof RealmModel) {
            return System.identityHashCode(value);
        }
        return value;
    }

    // ---- running ------------------------------------------------------------------------

    /** A copy that further calls on this query do not change. */
    RealmQuery<E> snapshotQuery() {
        return new RealmQuery<>(realm, clazz, source, new ArrayList<>(conditions), new ArrayList<>(descriptors));
    }

    RealmQuery<E> withSort(String[] fieldNames, Sort[] sortOrders) {
        return snapshotQuery().sort(fieldNames, sortOrders);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        Condition condition = compile();
        List<Object> objects = new ArrayList<>();
        for (Object obj : source.candidates(realm, clazz)) {
            if (condition == null || condition.test(obj)) {
                objects.add(obj);
            }
        }
        for (Descriptor descriptor : descriptors) {
            objects = descriptor.apply(objects);
        }
        return (List<E>) objects;
    }

    public long count() {
        realm.checkOpen();
        return evaluate().size();
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, snapshotQuery(), false);
    }

    /** Results that load later: on this thread's Looper, or (without one) when first read or listened to. */
    public RealmResults<E> findAllAsync() {
        // Realm throws IllegalStateException when an async query is started on a thread without a
        // Looper. This stub accepts the call and loads the results when they are first read or
        // listened to.
        realm.checkOpen();
        return new RealmResults<>(realm, snapshotQuery(), true);
    }

    public E findFirst() {
        realm.checkOpen();
        List<E> objects = evaluate();
        return objects.isEmpty() ? null : objects.get(0);
    }

    /**
     * The first object, whose change listeners get a first call once the query "has run" (as after Realm's
     * background query); when nothing matches, an object that is managed but not valid.
     */
    public E findFirstAsync() {
        // Realm runs the query in the background and throws on a thread without a Looper; the
        // object it returns is not loaded yet. Here the query runs at once on the calling thread,
        // so a match comes back already filled. Only its first listener call is deferred, through
        // realmAsyncPending.
        E found = findFirst();
        if (found instanceof RealmObject) {
            ((RealmObject) found).realmAsyncPending = true;
            return found;
        }
        if (found != null) {
            return found;
        }
        Object placeholder = ModelInfo.of(clazz).newInstance();
        if (placeholder instanceof RealmObject) {
            RealmObject ro = (RealmObject) placeholder;
            ro.realmPlaceholder = true;
            ro.realmOwner = realm;
            ro.realmAsyncPending = true;
        }
        return clazz.cast(placeholder);
    }

    // ---- comparing values ---------------------------------------------------------------

    private static String fold(String value, Case casing) {
        return casing == Case.INSENSITIVE ? value.toLowerCase(Locale.ROOT) : value;
    }

    private static boolean stringEquals(Object fieldValue, String value, Case casing) {
        if (value == null || fieldValue == null) {
            return value == fieldValue;
        }
        if (!(fieldValue instanceof String)) {
            return false;
        }
        return casing == Case.INSENSITIVE ? ((String) fieldValue).equalsIgnoreCase(value) : fieldValue.equals(value);
    }

    static boolean equal(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).getTime() == ((Date) b).getTime();
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a.equals(b);
    }

    private static boolean integral(Object value) {
        return value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long;
    }

    /** Realm's ordering: null first; numbers, dates, booleans, strings (letters before case), ObjectIds. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        if (a instanceof Number && b instanceof Number) {
            if (integral(a) && integral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        }
        if (a instanceof String && b instanceof String) {
            int c = ((String) a).compareToIgnoreCase((String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return 0;
    }
}

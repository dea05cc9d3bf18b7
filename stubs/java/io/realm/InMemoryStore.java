// Stand-in for Realm's database file (Realm's JNI core cannot load on a JVM): the objects of one realm path kept in
// memory, shared by every Realm instance opened with that path, with one write transaction at a time.
package io.realm;

import io.realm.annotations.LinkingObjects;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds the objects of one realm path in plain collections instead of Realm's native file. It
 * keeps a list per class in insertion order, a primary-key index for classes that have a key
 * (byte, short, int and long keys all index as long), and an identity set of members. All three
 * collections are guarded by lock, and version is raised on each change. The stored rows are the
 * model objects themselves. copy and manage bring unmanaged object graphs in, and detach gives
 * unmanaged copies. Inside a write transaction, startJournal records creations and deletions so
 * that rollback can undo them.
 */
final class InMemoryStore {

    private static final Map<String, InMemoryStore> STORES = new ConcurrentHashMap<>();

    final String path;
    final Object lock = new Object();
    final ReentrantLock writeLock = new ReentrantLock(true);
    final List<Realm> openRealms = new CopyOnWriteArrayList<>();
    /** Raised by every change to the store; results re-run their query when it moved. */
    volatile long version;
    /** The Realm instance holding the write transaction, if any. */
    volatile Realm writer;

    private final Map<Class<?>, ArrayList<Object>> tables = new java.util.LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, Object>> primaryKeys = new HashMap<>();
    private final Map<Object, Boolean> members = new IdentityHashMap<>();
    private List<Object> createdInTransaction;
    private List<Object> deletedInTransaction;

    private InMemoryStore(String path) {
        this.path = path;
    }

    static InMemoryStore forPath(String path) {
        return STORES.computeIfAbsent(path, InMemoryStore::new);
    }

    /** The store an object is kept in, or null for an unmanaged or deleted object. */
    static InMemoryStore of(Object obj) {
        if (obj instanceof RealmObject) {
            RealmObject ro = (RealmObject) obj;
            return ro.realmDeleted ? null : ro.realmStore;
        }
        for (InMemoryStore store : STORES.values()) {
            if (store.contains(obj)) {
                return store;
            }
        }
        return null;
    }

    boolean contains(Object obj) {
        synchronized (lock) {
            return members.containsKey(obj);
        }
    }

    List<Object> snapshot(Class<?> clazz) {
        synchronized (lock) {
            ArrayList<Object> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }
    }

    /** The objects of the classes that have link or list fields. */
    private List<Object> objectsWithLinks() {
        synchronized (lock) {
            List<Object> all = new ArrayList<>();
            for (Map.Entry<Class<?>, ArrayList<Object>> table : tables.entrySet()) {
                if (ModelInfo.of(table.getKey()).hasLinks()) {
                    all.addAll(table.getValue());
                }
            }
            return all;
        }
    }

    boolean isEmpty() {
        synchronized (lock) {
            return members.isEmpty();
        }
    }

    Object findByPrimaryKey(Class<?> clazz, Object pk) {
        synchronized (lock) {
            Map<Object, Object> index = primaryKeys.get(clazz);
            return index == null ? null : index.get(keyOf(pk));
        }
    }

    private static Object keyOf(Object pk) {
        if (pk instanceof Byte || pk instanceof Short || pk instanceof Integer || pk instanceof Long) {
            return ((Number) pk).longValue();
        }
        return pk;
    }

    // ---- transactions -------------------------------------------------------------------

    void startJournal() {
        createdInTransaction = new ArrayList<>();
        deletedInTransaction = new ArrayList<>();
    }

    void endJournal() {
        createdInTransaction = null;
        deletedInTransaction = null;
    }

    /** Undoes the objects created and deleted in the open transaction (field writes are not undone). */
    void rollback() {
        synchronized (lock) {
            if (createdInTransaction != null) {
                for (Object obj : createdInTransaction) {
                    remove(obj);
                    if (obj instanceof RealmObject) {
                        ((RealmObject) obj).realmDeleted = true;
                    }
                }
            }
            if (deletedInTransaction != null) {
                // A restored object goes back to the end of its table and into the key index. It
                // does not go back into the lists and links that delete's unlink cleared when it
                // was removed; Realm's cancelTransaction would restore those as well.
                for (Object obj : deletedInTransaction) {
                    if (!members.containsKey(obj)) {
                        put(obj);
                        if (obj instanceof RealmObject) {
                            ((RealmObject) obj).realmDeleted = false;
                        }
                    }
                }
            }
            version++;
        }
        endJournal();
    }

    void clear() {
        synchronized (lock) {
            for (Object obj : members.keySet()) {
                if (obj instanceof RealmObject) {
                    ((RealmObject) obj).realmDeleted = true;
                }
            }
            tables.clear();
            primaryKeys.clear();
            members.clear();
            version++;
        }
    }

    // ---- adding objects -----------------------------------------------------------------

    private void put(Object obj) {
        Class<?> clazz = obj.getClass();
        tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(obj);
        ModelInfo info = ModelInfo.of(clazz);
        if (info.primaryKey != null) {
            primaryKeys.computeIfAbsent(clazz, c -> new HashMap<>()).put(keyOf(info.primaryKeyOf(obj)), obj);
        }
        members.put(obj, Boolean.TRUE);
    }

    private void remove(Object obj) {
        Class<?> clazz = obj.getClass();
        ArrayList<Object> table = tables.get(clazz);
        if (table != null) {
            for (Iterator<Object> it = table.iterator(); it.hasNext(); ) {
                if (it.next() == obj) {
                    it.remove();
                    break;
                }
            }
        }
        ModelInfo info = ModelInfo.of(clazz);
        if (info.primaryKey != null) {
            Map<Object, Object> index = primaryKeys.get(clazz);
            Object key = keyOf(info.primaryKeyOf(obj));
            if (index != null && index.get(key) == obj) {
                index.remove(key);
            }
        }
        members.remove(obj);
    }

    /** Makes obj a managed object of this store (obj itself is kept, as Realm's proxy would be). */
    void register(Object obj, Realm owner) {
        ModelInfo info = ModelInfo.of(obj);
        synchronized (lock) {
            if (members.containsKey(obj)) {
                return;
            }
            if (info.primaryKey != null) {
                Object pk = info.primaryKeyOf(obj);
                Object existing = findByPrimaryKey(obj.getClass(), pk);
                if (existing != null && existing != obj) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + pk
                            + " .(" + obj.getClass().getSimpleName() + ")");
                }
            }
            put(obj);
            if (createdInTransaction != null) {
                createdInTransaction.add(obj);
            }
            version++;
        }
        if (obj instanceof RealmObject) {
            RealmObject ro = (RealmObject) obj;
            ro.realmStore = this;
            ro.realmOwner = owner;
            ro.realmDeleted = false;
        }
        for (Field f : info.listFields) {
            RealmList<?> list = (RealmList<?>) ModelInfo.get(f, obj);
            if (list == null) {
                list = new RealmList<>();
                ModelInfo.set(f, obj, list);
            }
            list.attach(this, obj, ModelInfo.targetClass(f));
        }
        for (Field f : info.backlinkFields) {
            LinkingObjects spec = f.getAnnotation(LinkingObjects.class);
            Class<?> source = ModelInfo.targetClass(f);
            ModelInfo.set(f, obj, backlinks(owner, obj, source, spec.value()));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static RealmResults<?> backlinks(Realm owner, Object target, Class<?> source, String field) {
        RealmQuery query = new RealmQuery(owner, source, new RealmQuery.BacklinkSource(target, field));
        return new RealmResults(owner, query, false);
    }

    /**
     * Puts an unmanaged object (and what it links to) into the store in place, as Realm does for a value set on a
     * managed link or list: an object whose primary key is already stored updates that object instead.
     */
    Object manage(Object value, Realm owner, Map<Object, Object> seen) {
        if (!(value instanceof RealmModel) || contains(value)) {
            return value;
        }
        Object done = seen.get(value);
        if (done != null) {
            return done;
        }
        InMemoryStore other = of(value);
        if (other != null && other != this) {
            return copy(value, owner, true, seen);
        }
        ModelInfo info = ModelInfo.of(value);
        if (info.primaryKey != null) {
            Object existing = findByPrimaryKey(value.getClass(), info.primaryKeyOf(value));
            if (existing != null) {
                seen.put(value, existing);
                copyFields(value, existing, owner, true, seen);
                return existing;
            }
        }
        seen.put(value, value);
        register(value, owner);
        manageReferences(value, info, owner, seen);
        return value;
    }

    private void manageReferences(Object obj, ModelInfo info, Realm owner, Map<Object, Object> seen) {
        for (Field f : info.linkFields) {
            Object link = ModelInfo.get(f, obj);
            if (link != null) {
                Object managed = manage(link, owner, seen);
                if (managed != link) {
                    ModelInfo.set(f, obj, managed);
                }
            }
        }
        for (Field f : info.listFields) {
            RealmList<?> list = (RealmList<?>) ModelInfo.get(f, obj);
            if (list == null) {
                list = new RealmList<>();
                ModelInfo.set(f, obj, list);
            }
            if (!list.isAttached()) {
                list.attach(this, obj, ModelInfo.targetClass(f));
            }
            for (int i = 0; i < list.rawSize(); i++) {
                Object element = list.rawGet(i);
                if (element instanceof RealmModel) {
                    Object managed = manage(element, owner, seen);
                    if (managed != element) {
                        list.rawSet(i, managed);
                    }
                }
            }
        }
    }

    /** Realm's copyToRealm(OrUpdate): a managed copy of src, or the stored object with src's values. */
    Object copy(Object src, Realm owner, boolean update, Map<Object, Object> seen) {
        if (src == null || contains(src)) {
            return src;
        }
        Object done = seen.get(src);
        if (done != null) {
            return done;
        }
        ModelInfo info = ModelInfo.of(src);
        if (info.primaryKey != null) {
            Object existing = findByPrimaryKey(src.getClass(), info.primaryKeyOf(src));
            if (existing != null) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: "
                            + info.primaryKeyOf(src) + " .(" + src.getClass().getSimpleName() + ")");
                }
                seen.put(src, existing);
                copyFields(src, existing, owner, true, seen);
                return existing;
            }
        }
        Object dst = info.newInstance();
        seen.put(src, dst);
        for (Field f : info.fields) {
            // Plain fields, the primary key among them, must be set before register, because
            // register indexes dst by its key. Links and lists wait for copyFields so that they
            // point at managed copies, and a cycle back to src finds dst through seen.
            if (!info.linkFields.contains(f) && !info.listFields.contains(f)) {
                ModelInfo.set(f, dst, ModelInfo.get(f, src));
            }
        }
        register(dst, owner);
        copyFields(src, dst, owner, update, seen);
        return dst;
    }

    private void copyFields(Object src, Object dst, Realm owner, boolean update, Map<Object, Object> seen) {
        ModelInfo info = ModelInfo.of(src);
        for (Field f : info.fields) {
            if (f == info.primaryKey) {
                continue;
            }
            Object value = ModelInfo.get(f, src);
            if (info.linkFields.contains(f)) {
                ModelInfo.set(f, dst, value == null ? null : copy(value, owner, update, seen));
            } else if (info.listFields.contains(f)) {
                List<Object> elements = new ArrayList<>();
                if (value != null) {
                    for (Object element : ((RealmList<?>) value).snapshot()) {
                        elements.add(element instanceof RealmModel ? copy(element, owner, update, seen) : element);
                    }
                }
                RealmList<?> target = (RealmList<?>) ModelInfo.get(f, dst);
                if (target == null) {
                    target = new RealmList<>();
                    ModelInfo.set(f, dst, target);
                }
                if (!target.isAttached()) {
                    target.attach(this, dst, ModelInfo.targetClass(f));
                }
                target.rawReplace(elements);
            } else {
                ModelInfo.set(f, dst, value);
            }
        }
        synchronized (lock) {
            version++;
        }
    }

    /** Realm's copyFromRealm: an unmanaged deep copy. */
    static Object detach(Object src, int depth, Map<Object, Object> seen) {
        if (src == null) {
            return null;
        }
        Object done = seen.get(src);
        if (done != null) {
            return done;
        }
        ModelInfo info = ModelInfo.of(src);
        Object dst = info.newInstance();
        seen.put(src, dst);
        for (Field f : info.fields) {
            Object value = ModelInfo.get(f, src);
            if (info.linkFields.contains(f)) {
                ModelInfo.set(f, dst, depth > 0 ? detach(value, depth - 1, seen) : null);
            } else if (info.listFields.contains(f)) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object element : ((RealmList<?>) value).snapshot()) {
                        if (!(element instanceof RealmModel)) {
                            list.add(element);
                        } else if (depth > 0) {
                            list.add(detach(element, depth - 1, seen));
                        }
                    }
                }
                ModelInfo.set(f, dst, list);
            } else if (value instanceof Date) {
                ModelInfo.set(f, dst, new Date(((Date) value).getTime()));
            } else {
                ModelInfo.set(f, dst, value);
            }
        }
        return dst;
    }

    /** Puts into the store what managed objects came to link to since the last sweep (run at commit). */
    void sweep(Realm owner) {
        // Realm copies an unmanaged object into its file as soon as it is set on a managed link or
        // list. Here such an object joins the store only when manage reaches it, as this sweep
        // does for every object of a class with links. Until then, queries and findByPrimaryKey
        // miss it.
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (Object obj : objectsWithLinks()) {
            manageReferences(obj, ModelInfo.of(obj), owner, seen);
        }
    }

    // ---- deleting -----------------------------------------------------------------------

    void delete(Object obj) {
        synchronized (lock) {
            if (!members.containsKey(obj)) {
                return;
            }
            remove(obj);
            if (deletedInTransaction != null) {
                deletedInTransaction.add(obj);
            }
            version++;
        }
        if (obj instanceof RealmObject) {
            ((RealmObject) obj).realmDeleted = true;
        }
        unlink(obj);
    }

    /** A deleted object leaves the lists that held it and the links to it become null. */
    private void unlink(Object deleted) {
        Class<?> clazz = deleted.getClass();
        for (Object obj : objectsWithLinks()) {
            ModelInfo info = ModelInfo.of(obj);
            for (Field f : info.linkFields) {
                if (f.getType().isAssignableFrom(clazz) && ModelInfo.get(f, obj) == deleted) {
                    ModelInfo.set(f, obj, null);
                }
            }
            for (Field f : info.listFields) {
                RealmList<?> list = (RealmList<?>) ModelInfo.get(f, obj);
                if (list != null) {
                    list.rawRemoveAll(deleted);
                }
            }
        }
    }

    void deleteClass(Class<?> clazz) {
        for (Object obj : snapshot(clazz)) {
            delete(obj);
        }
    }

    void deleteAll() {
        List<Object> all;
        synchronized (lock) {
            all = new ArrayList<>(members.keySet());
            tables.clear();
            primaryKeys.clear();
            members.clear();
            if (deletedInTransaction != null) {
                deletedInTransaction.addAll(all);
            }
            version++;
        }
        for (Object obj : all) {
            if (obj instanceof RealmObject) {
                ((RealmObject) obj).realmDeleted = true;
            }
        }
    }

    // ---- notifications ------------------------------------------------------------------

    /** After a commit every open Realm instance of this path brings its listeners up to date. */
    void notifyCommit() {
        for (Realm realm : openRealms) {
            realm.scheduleDelivery();
        }
    }
}

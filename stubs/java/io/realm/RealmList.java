// Stand-in for Realm Java's io.realm.RealmList: a list field of a model. It becomes managed when its owner is put
// into the in-memory store; objects added to a managed list in a write transaction are put into the store too, and a
// deleted object leaves the managed lists that held it.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unmanaged lists are plain ArrayList storage. Once attach binds a store and a parent, where, sort
 * and the delete methods work, and change listeners register a ListObserver that diffs snapshots
 * at each realm notification. Realm throws IllegalStateException for any change to a managed list
 * outside a write transaction, but here add, set, remove and move never check for one.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final ArrayList<E> items = new ArrayList<>();
    private volatile InMemoryStore store;
    private volatile Object parent;
    private volatile Class<?> elementClass;
    private ListObserver observer;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        Collections.addAll(items, objects);
    }

    // ---- managed state (used by the store) ------------------------------------------------

    void attach(InMemoryStore store, Object parent, Class<?> elementClass) {
        this.store = store;
        this.parent = parent;
        this.elementClass = elementClass;
    }

    boolean isAttached() {
        return store != null;
    }

    synchronized int rawSize() {
        return items.size();
    }

    synchronized Object rawGet(int index) {
        return items.get(index);
    }

    @SuppressWarnings("unchecked")
    synchronized void rawSet(int index, Object value) {
        items.set(index, (E) value);
    }

    @SuppressWarnings("unchecked")
    synchronized void rawReplace(List<Object> values) {
        items.clear();
        for (Object value : values) {
            items.add((E) value);
        }
    }

    synchronized void rawRemoveAll(Object object) {
        items.removeIf(e -> e == object);
    }

    synchronized boolean containsIdentity(Object object) {
        for (E e : items) {
            if (e == object) {
                return true;
            }
        }
        return false;
    }

    synchronized List<E> snapshot() {
        return new ArrayList<>(items);
    }

    /** In a write transaction on this thread, an object added to a managed list is put into the store. */
    @SuppressWarnings("unchecked")
    private E manage(E element) {
        InMemoryStore s = store;
        if (s == null || !(element instanceof RealmModel)) {
            return element;
        }
        Realm writer = s.writer;
        // With no write transaction open on this thread, the element goes into the list as it is,
        // unmanaged.
        if (writer == null || !writer.isInTransaction() || Realm.localInstance(s) != writer) {
            return element;
        }
        return (E) s.manage(element, writer, new IdentityHashMap<>());
    }

    private Realm realm() {
        InMemoryStore s = store;
        if (s == null) {
            return null;
        }
        return RealmObject.realmOf(parent, s);
    }

    // ---- List ---------------------------------------------------------------------------

    @Override
    public synchronized E get(int location) {
        return items.get(location);
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public void add(int location, E element) {
        E value = manage(element);
        synchronized (this) {
            items.add(location, value);
            modCount++;
        }
    }

    @Override
    public E set(int location, E element) {
        E value = manage(element);
        synchronized (this) {
            return items.set(location, value);
        }
    }

    @Override
    public synchronized E remove(int location) {
        modCount++;
        return items.remove(location);
    }

    public void move(int oldPos, int newPos) {
        synchronized (this) {
            E element = items.remove(oldPos);
            items.add(newPos, element);
            modCount++;
        }
    }

    // ---- OrderedRealmCollection ---------------------------------------------------------

    @Override
    public E first() {
        List<E> objects = snapshot();
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return objects.get(0);
    }

    @Override
    public E first(E defaultValue) {
        List<E> objects = snapshot();
        return objects.isEmpty() ? defaultValue : objects.get(0);
    }

    @Override
    public E last() {
        List<E> objects = snapshot();
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return objects.get(objects.size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        List<E> objects = snapshot();
        return objects.isEmpty() ? defaultValue : objects.get(objects.size() - 1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        Realm realm = realm();
        if (realm == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        realm.checkOpen();
        return new RealmQuery<>(realm, (Class<E>) elementClass, new RealmQuery.CollectionSource(this));
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    @Override
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    @Override
    public void deleteFromRealm(int location) {
        checkManaged();
        E object = get(location);
        Realm.checkWriting(store);
        store.delete(object);
    }

    @Override
    public boolean deleteFirstFromRealm() {
        checkManaged();
        if (isEmpty()) {
            return false;
        }
        deleteFromRealm(0);
        return true;
    }

    @Override
    public boolean deleteLastFromRealm() {
        checkManaged();
        if (isEmpty()) {
            return false;
        }
        deleteFromRealm(size() - 1);
        return true;
    }

    @Override
    public boolean deleteAllFromRealm() {
        checkManaged();
        List<E> objects = snapshot();
        if (objects.isEmpty()) {
            return false;
        }
        Realm.checkWriting(store);
        for (E object : objects) {
            store.delete(object);
        }
        return true;
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean load() {
        return true;
    }

    @Override
    public boolean isValid() {
        InMemoryStore s = store;
        if (s == null) {
            return true;
        }
        return parent instanceof RealmModel && RealmObject.isValid((RealmModel) parent);
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    // ---- listeners ----------------------------------------------------------------------

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        // A null listener is stored here, while Realm throws IllegalArgumentException for it;
        // Realm also throws IllegalStateException on a thread without a Looper, which this code
        // does not check.
        listenerHost().changeListeners.add(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        listenerHost().collectionListeners.add(listener);
    }

    public synchronized void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        if (observer != null) {
            observer.changeListeners.remove(listener);
            observer.stopIfUnused();
        }
    }

    public synchronized void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        if (observer != null) {
            observer.collectionListeners.remove(listener);
            observer.stopIfUnused();
        }
    }

    public synchronized void removeAllChangeListeners() {
        if (observer != null) {
            observer.changeListeners.clear();
            observer.collectionListeners.clear();
            observer.stopIfUnused();
        }
    }

    private synchronized ListObserver listenerHost() {
        Realm realm = realm();
        if (realm == null) {
            throw new UnsupportedOperationException("RealmList does not support change listeners in unmanaged mode.");
        }
        realm.checkOpen();
        if (observer == null || observer.realm != realm) {
            observer = new ListObserver(realm);
        }
        realm.addObserver(observer);
        return observer;
    }

    /** The listeners of a managed list on one Realm instance, with the list as they last saw it. */
    private final class ListObserver implements Changes.Observer {
        final Realm realm;
        final List<RealmChangeListener<RealmList<E>>> changeListeners = new CopyOnWriteArrayList<>();
        final List<OrderedRealmCollectionChangeListener<RealmList<E>>> collectionListeners =
                new CopyOnWriteArrayList<>();
        private List<E> reported;
        private Object[] reportedValues;

        ListObserver(Realm realm) {
            this.realm = realm;
            this.reported = snapshot();
            this.reportedValues = Changes.elementValues(reported);
        }

        void stopIfUnused() {
            if (changeListeners.isEmpty() && collectionListeners.isEmpty()) {
                realm.removeObserver(this);
            }
        }

        @Override
        public void onRealmChanged() {
            Changes.CollectionChangeSet changes;
            synchronized (this) {
                List<E> now = snapshot();
                Object[] nowValues = Changes.elementValues(now);
                changes = Changes.diff(reported, reportedValues, now, nowValues);
                reported = now;
                reportedValues = nowValues;
            }
            if (changes.isEmpty()) {
                return;
            }
            for (OrderedRealmCollectionChangeListener<RealmList<E>> listener : collectionListeners) {
                listener.onChange(RealmList.this, changes);
            }
            for (RealmChangeListener<RealmList<E>> listener : changeListeners) {
                listener.onChange(RealmList.this);
            }
        }
    }
}

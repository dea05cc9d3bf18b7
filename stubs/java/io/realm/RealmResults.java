// Stand-in for Realm Java's io.realm.RealmResults: the live result of a query over the in-memory store. It re-runs
// its query when the store changed (an instance on a Looper thread moves when its change notification runs, like
// Realm's), and its listeners get the change set worked out against the state they last saw.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E>, Changes.Observer {

    private final Realm realm;
    private final RealmQuery<E> query;
    private volatile List<E> data = Collections.emptyList();
    private volatile long evaluatedVersion = -1;
    private volatile boolean loaded;
    /** An async result whose first (INITIAL) notification has not been sent yet. */
    private volatile boolean initialPending;
    private final List<RealmChangeListener<RealmResults<E>>> changeListeners = new CopyOnWriteArrayList<>();
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> collectionListeners =
            new CopyOnWriteArrayList<>();
    private List<E> reported;
    private Object[] reportedValues;

    RealmResults(Realm realm, RealmQuery<E> query, boolean async) {
        this.realm = realm;
        this.query = query;
        if (!async) {
            loaded = true;
            refreshData();
        } else {
            initialPending = true;
            if (realm.hasLooper()) {
                realm.runOnOwnThread(this::completeAsyncLoad);
            }
        }
    }

    // ---- data ---------------------------------------------------------------------------

    private synchronized void refreshData() {
        long target = realm.targetVersion();
        if (target != evaluatedVersion && !realm.isClosed()) {
            data = Collections.unmodifiableList(new ArrayList<>(query.evaluate()));
            evaluatedVersion = target;
        }
    }

    /** The current objects (as of this results' version). */
    List<E> snapshot() {
        if (!loaded) {
            if (realm.hasLooper()) {
                return data;
            }
            loaded = true;
        }
        refreshData();
        return data;
    }

    @Override
    public E get(int location) {
        return snapshot().get(location);
    }

    @Override
    public int size() {
        return snapshot().size();
    }

    @Override
    public Iterator<E> iterator() {
        return snapshot().iterator();
    }

    @Override
    public ListIterator<E> listIterator() {
        return snapshot().listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return snapshot().listIterator(location);
    }

    @Override
    public boolean contains(Object object) {
        for (E e : snapshot()) {
            // Membership is tested by reference here. Realm's own contains compares elements with
            // equals, so in this stub an equal but separate object instance counts as absent.
            if (e == object) {
                return true;
            }
        }
        return false;
    }

    @Override
    public E first() {
        List<E> objects = snapshot();
        if (objects.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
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
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return objects.get(objects.size() - 1);
    }

    @Override
    public E last(E defaultValue) {
        List<E> objects = snapshot();
        return objects.isEmpty() ? defaultValue : objects.get(objects.size() - 1);
    }

    @Override
    public RealmQuery<E> where() {
        realm.checkOpen();
        return new RealmQuery<>(realm, query.getModelClass(), new RealmQuery.CollectionSource(this));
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
        realm.checkOpen();
        return new RealmResults<>(realm, query.withSort(fieldNames, sortOrders), false);
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean load() {
        snapshot();
        loaded = true;
        refreshData();
        return true;
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    // ---- deleting -----------------------------------------------------------------------

    @Override
    public void deleteFromRealm(int location) {
        E object = get(location);
        Realm.checkWriting(realm.store);
        realm.store.delete(object);
    }

    @Override
    public boolean deleteFirstFromRealm() {
        List<E> objects = snapshot();
        if (objects.isEmpty()) {
            return false;
        }
        deleteFromRealm(0);
        return true;
    }

    @Override
    public boolean deleteLastFromRealm() {
        List<E> objects = snapshot();
        if (objects.isEmpty()) {
            return false;
        }
        deleteFromRealm(objects.size() - 1);
        return true;
    }

    @Override
    public boolean deleteAllFromRealm() {
        List<E> objects = snapshot();
        if (objects.isEmpty()) {
            return false;
        }
        Realm.checkWriting(realm.store);
        for (E object : objects) {
            realm.store.delete(object);
        }
        return true;
    }

    // ---- RealmResults cannot be changed through the List interface -----------------------

    @Override
    public boolean add(E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults'.");
    }

    @Override
    public void add(int index, E element) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults'.");
    }

    @Override
    public E set(int location, E object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults'.");
    }

    @Override
    public E remove(int index) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults'.");
    }

    @Override
    public boolean remove(Object object) {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults'.");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("This method is not supported by 'RealmResults'.");
    }

    // ---- listeners ----------------------------------------------------------------------

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        changeListeners.add(listener);
        listening();
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        collectionListeners.add(listener);
        listening();
        // As in Realm, a collection listener's first callback is the INITIAL change set; an async result sends it
        // once it has loaded (completeAsyncLoad).
        if (loaded && !initialPending) {
            realm.runOnOwnThread(() -> {
                if (!realm.isClosed() && collectionListeners.contains(listener)) {
                    listener.onChange(this, Changes.CollectionChangeSet.INITIAL);
                }
            });
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        changeListeners.remove(listener);
        maybeStopListening();
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        collectionListeners.remove(listener);
        maybeStopListening();
    }

    public void removeAllChangeListeners() {
        changeListeners.clear();
        collectionListeners.clear();
        maybeStopListening();
    }

    private void checkListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
    }

    private void listening() {
        realm.checkOpen();
        synchronized (this) {
            if (reported == null && loaded) {
                reported = snapshot();
                reportedValues = Changes.elementValues(reported);
            }
        }
        realm.addObserver(this);
        // Realm itself throws IllegalStateException when a listener is added on a thread without a
        // Looper. This stub accepts the listener there, and for an async result still waiting for
        // its first load it fills the result and sends the INITIAL change set at once.
        if (initialPending && !realm.hasLooper()) {
            completeAsyncLoad();
        }
    }

    private void maybeStopListening() {
        if (changeListeners.isEmpty() && collectionListeners.isEmpty()) {
            realm.removeObserver(this);
        }
    }

    /** The async query "has run": the results fill and the listeners get the INITIAL change set. */
    private void completeAsyncLoad() {
        if (realm.isClosed() || !initialPending) {
            return;
        }
        List<E> objects;
        synchronized (this) {
            initialPending = false;
            loaded = true;
            evaluatedVersion = -1;
            refreshData();
            objects = data;
            reported = objects;
            reportedValues = Changes.elementValues(objects);
        }
        report(Changes.CollectionChangeSet.INITIAL);
    }

    @Override
    public void onRealmChanged() {
        if (!loaded || realm.isClosed()) {
            return;
        }
        Changes.CollectionChangeSet changes;
        synchronized (this) {
            refreshData();
            List<E> now = data;
            Object[] nowValues = Changes.elementValues(now);
            if (reported == null) {
                reported = now;
                reportedValues = nowValues;
                return;
            }
            changes = Changes.diff(reported, reportedValues, now, nowValues);
            reported = now;
            reportedValues = nowValues;
        }
        if (!changes.isEmpty()) {
            report(changes);
        }
    }

    /**
     * Every collection listener is called before any plain change listener, whatever order they
     * were added in. Realm keeps both kinds in one list and calls them in the order they were
     * added.
     */
    private void report(OrderedCollectionChangeSet changes) {
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : collectionListeners) {
            if (realm.isClosed()) {
                return;
            }
            if (collectionListeners.contains(listener)) {
                listener.onChange(this, changes);
            }
        }
        for (RealmChangeListener<RealmResults<E>> listener : changeListeners) {
            if (realm.isClosed()) {
                return;
            }
            if (changeListeners.contains(listener)) {
                listener.onChange(this);
            }
        }
    }
}

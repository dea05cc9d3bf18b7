// Stand-in for Realm Java's io.realm.RealmObject: base class of the app's models. A "managed" object is one kept by
// the in-memory store of a realm (the instance itself, where Realm would hand out a generated proxy).
package io.realm;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RealmObject implements RealmModel {

    // Stand-in bookkeeping (Realm keeps this in its generated proxy). Package-private, so not a model field.
    volatile InMemoryStore realmStore;
    volatile Realm realmOwner;
    volatile boolean realmDeleted;
    /** Returned by findFirstAsync: its listeners get a first call once the "query has run". */
    volatile boolean realmAsyncPending;
    /** Returned by findFirstAsync when nothing matched: managed but not valid. */
    volatile boolean realmPlaceholder;

    public RealmObject() {
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public Realm getRealm() {
        return getRealm(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        addListener(this, listener);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        addListener(this, listener);
    }

    public final void removeChangeListener(RealmObjectChangeListener listener) {
        removeListener(this, listener);
    }

    public final void removeChangeListener(RealmChangeListener listener) {
        removeListener(this, listener);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObject && ((RealmObject) object).realmPlaceholder) {
            return false;
        }
        if (object instanceof RealmObject && ((RealmObject) object).realmDeleted) {
            return false;
        }
        InMemoryStore store = InMemoryStore.of(object);
        if (store == null) {
            return true;
        }
        Realm realm = realmOf(object, store);
        return realm != null && !realm.isClosed();
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        if (object instanceof RealmObject) {
            RealmObject ro = (RealmObject) object;
            return ro.realmPlaceholder || ro.realmStore != null;
        }
        return InMemoryStore.of(object) != null;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        InMemoryStore store = InMemoryStore.of(object);
        if (store == null) {
            if (object instanceof RealmObject && ((RealmObject) object).realmDeleted) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate "
                        + "RealmObjects with Realm.createObject()");
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        Realm.checkWriting(store);
        store.delete(object);
    }

    public static Realm getRealm(RealmModel model) {
        if (model == null) {
            throw new IllegalArgumentException("'model' is null.");
        }
        if (model instanceof RealmObject && ((RealmObject) model).realmPlaceholder) {
            return ((RealmObject) model).realmOwner;
        }
        InMemoryStore store = model instanceof RealmObject ? ((RealmObject) model).realmStore : InMemoryStore.of(model);
        if (store == null) {
            return null;
        }
        if (model instanceof RealmObject && ((RealmObject) model).realmDeleted) {
            throw new IllegalStateException("the object is already deleted.");
        }
        return realmOf(model, store);
    }

    /** The open instance of the object's realm for this thread, else its creator, else any open one. */
    static Realm realmOf(Object model, InMemoryStore store) {
        Realm local = Realm.localInstance(store);
        if (local != null) {
            return local;
        }
        Realm owner = model instanceof RealmObject ? ((RealmObject) model).realmOwner : null;
        if (owner != null && !owner.isClosed()) {
            return owner;
        }
        for (Realm realm : store.openRealms) {
            if (!realm.isClosed()) {
                return realm;
            }
        }
        return owner;
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
        addListener(object, listener);
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        addListener(object, listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmObjectChangeListener listener) {
        removeListener(object, listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        removeListener(object, listener);
    }

    private static void addListener(Object object, Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Realm realm = object instanceof RealmModel ? getRealm((RealmModel) object) : null;
        if (realm == null) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside "
                    + "of Realm)");
        }
        // Realm throws IllegalStateException when a listener is added on a thread without a
        // Looper; this stub makes no such check.
        realm.checkOpen();
        ObjectObserver observer = realm.objectObservers.computeIfAbsent(object, o -> new ObjectObserver(realm, o));
        // Realm ignores a listener that is already registered on the object. Here the same
        // listener is added again, so it is called once per registration, and one
        // removeChangeListener takes away only one copy.
        observer.listeners.add(listener);
        realm.addObserver(observer);
        if (object instanceof RealmObject && ((RealmObject) object).realmAsyncPending) {
            ((RealmObject) object).realmAsyncPending = false;
            realm.runOnOwnThread(() -> observer.call(listener, null));
        }
    }

    /**
     * Realm throws IllegalArgumentException for a null listener or an unmanaged object. Here both
     * cases do nothing, since no observer is found for them.
     */
    private static void removeListener(Object object, Object listener) {
        InMemoryStore store = object instanceof RealmObject ? ((RealmObject) object).realmStore : InMemoryStore.of(object);
        Realm placeholderOwner = object instanceof RealmObject ? ((RealmObject) object).realmOwner : null;
        List<Realm> realms = new java.util.ArrayList<>();
        if (store != null) {
            realms.addAll(store.openRealms);
        } else if (placeholderOwner != null) {
            realms.add(placeholderOwner);
        }
        for (Realm realm : realms) {
            ObjectObserver observer = realm.objectObservers.get(object);
            if (observer != null) {
                observer.listeners.remove(listener);
                if (observer.listeners.isEmpty()) {
                    realm.objectObservers.remove(object);
                    realm.removeObserver(observer);
                }
            }
        }
    }

    /** The listeners of one object on one Realm instance, with the values they last saw. */
    static final class ObjectObserver implements Changes.Observer {
        final Realm realm;
        final Object object;
        final List<Object> listeners = new CopyOnWriteArrayList<>();
        private Object[] lastValues;
        private boolean reportedDeleted;

        ObjectObserver(Realm realm, Object object) {
            this.realm = realm;
            this.object = object;
            this.lastValues = isPlaceholder() ? null : Changes.fieldValues(object);
        }

        private boolean isPlaceholder() {
            return object instanceof RealmObject && ((RealmObject) object).realmPlaceholder;
        }

        @Override
        public synchronized void onRealmChanged() {
            if (isPlaceholder() || reportedDeleted) {
                return;
            }
            if (InMemoryStore.of(object) == null) {
                reportedDeleted = true;
                report(new Changes.ObjectChanges(true, new String[0]));
                return;
            }
            Object[] now = Changes.fieldValues(object);
            List<java.lang.reflect.Field> fields = ModelInfo.of(object).fields;
            List<String> changed = new java.util.ArrayList<>();
            for (int i = 0; i < now.length; i++) {
                if (lastValues == null || !Changes.same(lastValues[i], now[i])) {
                    changed.add(fields.get(i).getName());
                }
            }
            lastValues = now;
            if (!changed.isEmpty()) {
                report(new Changes.ObjectChanges(false, changed.toArray(new String[0])));
            }
        }

        private void report(ObjectChangeSet changeSet) {
            for (Object listener : listeners) {
                call(listener, changeSet);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        void call(Object listener, ObjectChangeSet changeSet) {
            if (!listeners.contains(listener)) {
                return;
            }
            if (listener instanceof RealmObjectChangeListener) {
                ((RealmObjectChangeListener) listener).onChange((RealmModel) object, changeSet);
            } else {
                ((RealmChangeListener) listener).onChange(object);
            }
        }
    }

    static Map<Object, ObjectObserver> newObserverMap() {
        return Collections.synchronizedMap(new IdentityHashMap<>());
    }
}

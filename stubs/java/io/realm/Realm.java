// Stand-in for Realm Java's io.realm.Realm (Realm's JNI core cannot load on a JVM): a handle on the in-memory store
// of one realm path. Instances are cached per thread and counted like Realm's; objects are shared by all instances of
// a path. Writes take the store's write lock; after a commit the listeners of each open instance are brought up to
// date: at once on the committing thread, or posted to the Looper of an instance opened on another Looper thread.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.log.RealmLog;

import org.bson.types.ObjectId;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Opening hands out one counted instance per thread and path, and writes must run as begin, then
 * commit or cancel, with the store's write lock held in between. Realm throws
 * IllegalStateException when an instance is used from a thread other than the one that opened it.
 * Here, queries, transactions and copies check only that the instance is open, not which thread is
 * calling.
 */
public class Realm implements Closeable {

    /** Runs async transactions (and the Kotlin executeTransactionAwait by default). */
    public static final ThreadPoolExecutor WRITE_EXECUTOR = newWriteExecutor();

    private static final ThreadLocal<Map<String, Realm>> LOCAL = ThreadLocal.withInitial(HashMap::new);
    private static volatile Context applicationContext;
    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final InMemoryStore store;
    private final Thread thread;
    private final Looper looper;
    private final Handler handler;
    private int referenceCount = 1;
    private volatile boolean closed;
    private volatile boolean inTransaction;
    /** The store version this instance's results show (instances on a Looper thread move at notifications). */
    volatile long seenVersion;
    private final AtomicBoolean deliveryPending = new AtomicBoolean();
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private final List<Changes.Observer> observers = new CopyOnWriteArrayList<>();
    final Map<Object, RealmObject.ObjectObserver> objectObservers = RealmObject.newObserverMap();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private Realm(RealmConfiguration configuration, InMemoryStore store) {
        this.configuration = configuration;
        this.store = store;
        this.thread = Thread.currentThread();
        this.looper = Looper.myLooper();
        this.handler = looper != null ? new Handler(looper) : null;
        this.seenVersion = store.version;
    }

    private static ThreadPoolExecutor newWriteExecutor() {
        int threads = Runtime.getRuntime().availableProcessors() * 2 + 1;
        AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 3, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), runnable -> {
                    Thread t = new Thread(runnable, "RealmWriteExecutor-" + count.incrementAndGet());
                    t.setDaemon(true);
                    return t;
                });
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    // ---- opening ------------------------------------------------------------------------

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static Context applicationContext() {
        return applicationContext;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    /**
     * Realm throws when a configuration that differs from that of the open instance names the same
     * file. Here the path alone picks the cached instance, and the returned instance keeps its
     * first configuration, so the other settings of the later one have no effect.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> local = LOCAL.get();
        String path = configuration.getPath();
        Realm realm = local.get(path);
        if (realm != null && !realm.closed) {
            synchronized (realm) {
                realm.referenceCount++;
            }
            return realm;
        }
        InMemoryStore store = InMemoryStore.forPath(path);
        realm = new Realm(configuration, store);
        local.put(path, realm);
        store.openRealms.add(realm);
        return realm;
    }

    /** This thread's open instance of the store's path, if any. */
    static Realm localInstance(InMemoryStore store) {
        Realm realm = LOCAL.get().get(store.path);
        return realm != null && !realm.closed ? realm : null;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                RealmLog.warn("Calling close() on a Realm that is already closed.");
                return;
            }
            if (--referenceCount > 0) {
                return;
            }
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        if (Thread.currentThread() == thread && LOCAL.get().get(store.path) == this) {
            LOCAL.get().remove(store.path);
        }
        store.openRealms.remove(this);
        observers.clear();
        objectObservers.clear();
        listeners.clear();
        if (configuration.isInMemory() && store.openRealms.isEmpty()) {
            store.clear();
        }
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Changing a managed object needs the write transaction of its realm on this thread. */
    static void checkWriting(InMemoryStore store) {
        Realm writer = store.writer;
        if (writer == null || writer.thread != Thread.currentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- queries ------------------------------------------------------------------------

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public boolean isEmpty() {
        checkOpen();
        return store.isEmpty();
    }

    /** The store version the results of this instance show now. */
    long targetVersion() {
        if (looper == null || inTransaction) {
            seenVersion = store.version;
        }
        return seenVersion;
    }

    // ---- transactions -------------------------------------------------------------------

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.writeLock.lock();
        store.writer = this;
        store.startJournal();
        inTransaction = true;
        seenVersion = store.version;
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            store.sweep(this);
        } catch (RuntimeException e) {
            cancelTransaction();
            throw e;
        }
        synchronized (store.lock) {
            store.version++;
        }
        endTransaction();
        store.notifyCommit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
        endTransaction();
    }

    private void endTransaction() {
        store.endJournal();
        inTransaction = false;
        store.writer = null;
        store.writeLock.unlock();
    }

    /**
     * Realm refuses a transaction on the UI thread when the configuration does not allow UI-thread
     * writes; this code never reads isAllowWritesOnUiThread.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            if (isInTransaction()) {
                commitTransaction();
            } else {
                RealmLog.warn("Cannot commit transaction: the transaction was canceled.");
            }
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            } else {
                RealmLog.warn("Could not cancel transaction, not currently in a transaction.");
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /**
     * Runs the transaction on WRITE_EXECUTOR with an instance of its own; the callbacks are posted to this thread's
     * Looper (or run on the executor thread when this thread has none).
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfiguration config = configuration;
        // Realm throws IllegalStateException when onSuccess or onError is given on a thread
        // without a Looper, instead of running them on the executor thread as this code does.
        final Handler callbacks = Looper.myLooper() != null ? new Handler(Looper.myLooper()) : null;
        final AsyncTask task = new AsyncTask();
        task.future = WRITE_EXECUTOR.submit(() -> {
            if (task.cancelled) {
                return;
            }
            Throwable failure = null;
            Realm background = Realm.getInstance(config);
            try {
                background.beginTransaction();
                transaction.execute(background);
                if (task.cancelled) {
                    background.cancelTransaction();
                    return;
                }
                background.commitTransaction();
            } catch (Throwable e) {
                failure = e;
                if (background.isInTransaction()) {
                    background.cancelTransaction();
                }
            } finally {
                background.close();
            }
            final Throwable error = failure;
            Runnable callback = null;
            if (error == null && onSuccess != null) {
                callback = onSuccess::onSuccess;
            } else if (error != null && onError != null) {
                callback = () -> onError.onError(error);
            } else if (error != null) {
                callback = () -> {
                    throw new RealmException("Async transaction failed", error);
                };
            }
            if (callback != null) {
                if (callbacks != null) {
                    callbacks.post(callback);
                } else {
                    callback.run();
                }
            }
        });
        return task;
    }

    private static final class AsyncTask implements RealmAsyncTask {
        volatile Future<?> future;
        volatile boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
            Future<?> f = future;
            if (f != null) {
                f.cancel(false);
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }

    // ---- writing objects ----------------------------------------------------------------

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        ModelInfo info = ModelInfo.of(clazz);
        if (info.primaryKey != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use "
                    + "'createObject(Class<E>, Object)' instead.");
        }
        E object = clazz.cast(info.newInstance());
        store.manage(object, this, new IdentityHashMap<>());
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        ModelInfo info = ModelInfo.of(clazz);
        if (info.primaryKey == null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' does not have a primary key defined, use "
                    + "'createObject(Class<E>)' instead.");
        }
        E object = clazz.cast(info.newInstance());
        Object key = convertKey(info.primaryKey, primaryKeyValue);
        ModelInfo.set(info.primaryKey, object, key);
        if (store.findByPrimaryKey(clazz, key) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .("
                    + clazz.getSimpleName() + ")");
        }
        store.manage(object, this, new IdentityHashMap<>());
        return object;
    }

    private static Object convertKey(Field field, Object value) {
        Class<?> type = field.getType();
        if (value instanceof Number) {
            if (type == long.class || type == Long.class) {
                return ((Number) value).longValue();
            }
            if (type == int.class || type == Integer.class) {
                return ((Number) value).intValue();
            }
            if (type == short.class || type == Short.class) {
                return ((Number) value).shortValue();
            }
            if (type == byte.class || type == Byte.class) {
                return ((Number) value).byteValue();
            }
        }
        if (value instanceof String && type == ObjectId.class) {
            return new ObjectId((String) value);
        }
        return value;
    }

    /**
     * The flags are ignored, while Realm reads them, for example CHECK_SAME_VALUES_BEFORE_SET to
     * skip writing fields whose values are unchanged.
     */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        @SuppressWarnings("unchecked")
        E copy = (E) store.copy(object, this, false, new IdentityHashMap<>());
        return copy;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (ModelInfo.of(object).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        @SuppressWarnings("unchecked")
        E copy = (E) store.copy(object, this, true, new IdentityHashMap<>());
        return copy;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        store.copy(object, this, true, new IdentityHashMap<>());
    }

    /** An unmanaged deep copy of a managed object. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!RealmObject.isManaged(realmObject) || !RealmObject.isValid(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        @SuppressWarnings("unchecked")
        E copy = (E) InMemoryStore.detach(realmObject, Integer.MAX_VALUE, new IdentityHashMap<>());
        return copy;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.deleteClass(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        store.deleteAll();
    }

    // ---- notifications ------------------------------------------------------------------

    public void refresh() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
        deliver();
    }

    /**
     * Realm throws IllegalStateException when a listener is added on a thread without a Looper.
     * Here it is accepted, and for such an instance scheduleDelivery calls the listeners at once,
     * on whichever thread triggers it.
     */
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        checkOpen();
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    synchronized void addObserver(Changes.Observer observer) {
        for (Changes.Observer o : observers) {
            if (o == observer) {
                return;
            }
        }
        observers.add(observer);
    }

    synchronized void removeObserver(Changes.Observer observer) {
        for (int i = 0; i < observers.size(); i++) {
            if (observers.get(i) == observer) {
                observers.remove(i);
                return;
            }
        }
    }

    boolean hasLooper() {
        return looper != null;
    }

    /** Runs later on this instance's Looper thread, or now when it has no Looper. */
    void runOnOwnThread(Runnable runnable) {
        if (handler != null) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    void scheduleDelivery() {
        if (closed) {
            return;
        }
        if (looper == null || looper == Looper.myLooper()) {
            deliver();
        } else if (deliveryPending.compareAndSet(false, true)) {
            handler.post(() -> {
                deliveryPending.set(false);
                deliver();
            });
        }
    }

    private void deliver() {
        if (closed) {
            return;
        }
        seenVersion = store.version;
        for (Changes.Observer observer : observers) {
            if (closed) {
                return;
            }
            observer.onRealmChanged();
        }
        for (RealmChangeListener<Realm> listener : listeners) {
            if (closed) {
                return;
            }
            listener.onChange(this);
        }
    }

    @Override
    public String toString() {
        return "Realm[" + getPath() + "]";
    }
}

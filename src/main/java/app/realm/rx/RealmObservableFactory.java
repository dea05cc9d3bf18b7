/*
 * Wraps a Realm object or model in an RxJava Observable or Flowable. Each of the four methods
 * first checks realm.C(). When it returns true, the object goes out through just, with no
 * scheduler involved. Otherwise a looper scheduler is built for the calling thread, and the stream
 * emits the object on subscribe and is subscribed and unsubscribed on that scheduler. That second
 * path needs the caller to be on a thread with a Looper.
 */
package app.realm.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.realm.C_2;
import io.realm.DynamicRealmObject;
import io.realm.L0_2;
import io.realm.u0_2;

import java.util.IdentityHashMap;

import schedulers.LooperScheduler;
import schedulers.LooperSchedulerConstants;

public final class RealmObservableFactory implements ObservableFactory {
    /**
     * Flowables built here keep only the newest item when the subscriber falls behind.
     */
    public static final BackpressureStrategy BACKPRESSURE = BackpressureStrategy.LATEST;

    public RealmObservableFactory() {
        new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new IdentityCache<>();
            }
        };
        new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new IdentityCache<>();
            }
        };
        new ThreadLocal() {
            @Override
            public final Object initialValue() {
                return new IdentityCache<>();
            }
        };
    }

    /**
     * Every instance equals every other, and hashCode returns the constant 37 to stay consistent
     * with that.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof RealmObservableFactory;
    }

    @Override
    public final int hashCode() {
        return 37;
    }

    /**
     * Looper.myLooper() is null on a thread that never prepared a looper, so calling this from
     * such a thread throws IllegalStateException instead of building a scheduler.
     */
    public static LooperScheduler createLooperScheduler() {
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            throw new IllegalStateException("No looper found");
        }
        int constantValue = LooperSchedulerConstants.value;
        new Handler(myLooper);
        return new LooperScheduler();
    }

    public final Observable<ObjectChange<DynamicRealmObject>> observeDynamicObject(C_2 realm, final DynamicRealmObject dynamicRealmObject) {
        if (realm.C()) {
            // The stream emits one ObjectChange with a null changeset and then completes.
            return Observable.just(new ObjectChange<>(dynamicRealmObject));
        }
        // Built before the stream is created, so a missing looper fails at this call rather than
        // at subscription.
        LooperScheduler createLooperScheduler = createLooperScheduler();
        return Observable.create(new ObservableOnSubscribe<ObjectChange<DynamicRealmObject>>() {
            @Override
            public final void subscribe(ObservableEmitter<ObjectChange<DynamicRealmObject>> observableEmitter) {
                // Emits exactly one ObjectChange with a null changeset and does not complete the
                // stream.
                observableEmitter.onNext(new ObjectChange<>(dynamicRealmObject));
            }
        }).subscribeOn(createLooperScheduler).unsubscribeOn(createLooperScheduler);
    }

    /**
     * Same shape as observeDynamicObject, but typed to the model E, which the emitted ObjectChange
     * carries.
     */
    public final <E extends L0_2> Observable<ObjectChange<E>> observeModel(u0_2 realm, final E model) {
        if (realm.C()) {
            return Observable.just(new ObjectChange<>(model));
        }
        LooperScheduler createLooperScheduler = createLooperScheduler();
        return Observable.create(new ObservableOnSubscribe<ObjectChange<E>>() {
            @Override
            public final void subscribe(ObservableEmitter<ObjectChange<E>> observableEmitter) {
                observableEmitter.onNext(new ObjectChange<>(model));
            }
        }).subscribeOn(createLooperScheduler).unsubscribeOn(createLooperScheduler);
    }

    public final Flowable<DynamicRealmObject> flowableDynamicObject(final C_2 realm, final DynamicRealmObject dynamicRealmObject) {
        if (realm.C()) {
            return Flowable.just(dynamicRealmObject);
        }
        LooperScheduler createLooperScheduler = createLooperScheduler();
        return Flowable.create(new FlowableOnSubscribe<DynamicRealmObject>() {
            @Override
            public final void subscribe(FlowableEmitter<DynamicRealmObject> flowableEmitter) {
                // Skips the emission when the subscriber cancelled before subscribe ran.
                if (!flowableEmitter.isCancelled()) {
                    flowableEmitter.onNext(dynamicRealmObject);
                }
            }
        }, BACKPRESSURE).subscribeOn(createLooperScheduler).unsubscribeOn(createLooperScheduler);
    }

    /**
     * Same shape as flowableDynamicObject, but emits the model E itself.
     */
    public final <E extends L0_2> Flowable<E> flowableModel(final u0_2 realm, final E model) {
        if (realm.C()) {
            return Flowable.just(model);
        }
        LooperScheduler createLooperScheduler = createLooperScheduler();
        return Flowable.create(new FlowableOnSubscribe<E>() {
            @Override
            public final void subscribe(FlowableEmitter<E> flowableEmitter) {
                if (!flowableEmitter.isCancelled()) {
                    flowableEmitter.onNext(model);
                }
            }
        }, BACKPRESSURE).subscribeOn(createLooperScheduler).unsubscribeOn(createLooperScheduler);
    }

    public static final class IdentityCache<K> {
        public IdentityCache() {
            new IdentityHashMap<>();
        }
    }
}

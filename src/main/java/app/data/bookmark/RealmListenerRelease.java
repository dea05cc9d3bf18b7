/*
 * Undoes a results subscription when invoked. It detaches the given ResultsChangeListener from the
 * RealmResults, then closes the Realm instance, and returns Unit so it can serve as a Kotlin
 * no-argument callback.
 */
package app.data.bookmark;

import io.realm.Realm;
import io.realm.RealmResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RealmListenerRelease
    implements Function0 {

  public final RealmResults realm;
  public final ResultsChangeListener listener;
  public final Realm closeable;

  public RealmListenerRelease(RealmResults realm, ResultsChangeListener listener, Realm closeable) {
    this.realm = realm;
    this.listener = listener;
    this.closeable = closeable;
  }

  @Override
  public final Object invoke() {
    // The listener is detached while the Realm is still open; closing comes last.
    realm.removeChangeListener(this.listener);
    closeable.close();
    return Unit.INSTANCE;
  }
}

package app.data.bookmark;

import io.realm.W0_2;
import io.realm.p0_2;
import io.realm.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RealmListenerRelease
    implements Function0 {

  public final W0_2 realm;
  public final p0_2 listener;
  public final u0_2 closeable;

  public RealmListenerRelease(W0_2 realm, ResultsChangeListener listener, u0_2 closeable) {
    this.realm = realm;
    this.listener = listener;
    this.closeable = closeable;
  }

  /**
   * Detaches the change listener before closing, then returns Unit so this can serve as a Kotlin
   * callback.
   */
  @Override
  public final Object invoke() {
    realm.h(this.listener);
    closeable.close();
    return Unit.INSTANCE;
  }
}

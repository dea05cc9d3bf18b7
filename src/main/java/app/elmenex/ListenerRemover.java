package app.elmenex;

import io.realm.W0_2;
import io.realm.p0_2;
import io.realm.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenerRemover implements Function0 {
    public final u0_2 closeable;
    public final W0_2 realm;
    public final p0_2 listener;

    public ListenerRemover(W0_2 realm, RealmListChangeListener listener, u0_2 closeable) {
        this.realm = realm;
        this.listener = listener;
        this.closeable = closeable;
    }

    @Override
    public final Object invoke() {
        W0_2 realm = this.realm;
        realm.h(this.listener);
        this.closeable.close();
        return Unit.a;
    }
}

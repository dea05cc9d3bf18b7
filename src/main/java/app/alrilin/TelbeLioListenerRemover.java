package app.alrilin;

import io.realm.W0_2;
import io.realm.p0_2;
import io.realm.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TelbeLioListenerRemover implements Function0 {
    public final W0_2 list;
    public final p0_2 listener;
    public final u0_2 subscription;

    public TelbeLioListenerRemover(W0_2 results, TelbeLioListChangeListener telbeLioListChangeListener, u0_2 realm) {
        this.list = results;
        this.listener = telbeLioListChangeListener;
        this.subscription = realm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.list.h(this.listener);
        this.subscription.close();
        return Unit.INSTANCE;
    }
}

package app.alrilin;

import El.D_2;

import io.realm.W0_2;
import io.realm.o0_2;
import io.realm.p0_2;

import java.util.List;

import ln.t_2;

public final class TelbeLioListChangeListener implements p0_2 {
    public final t_2 emitter;

    public TelbeLioListChangeListener(t_2 resultChannel) {
        this.emitter = resultChannel;
    }

    @Override // io.realm.p0_2
    public final void onChange(Object obj, o0_2 changeSet) {
        List list = D_2.p0((W0_2) obj);
        this.emitter.d(list);
    }
}

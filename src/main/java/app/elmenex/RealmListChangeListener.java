package app.elmenex;

import El.D_2;

import io.realm.W0_2;
import io.realm.o0_2;
import io.realm.p0_2;

import java.util.List;

import ln.t_2;

public final class RealmListChangeListener implements p0_2 {
    public final t_2 observer;

    public RealmListChangeListener(t_2 resultChannel) {
        this.observer = resultChannel;
    }

    @Override
    public final void onChange(Object obj, o0_2 changeSet) {
        W0_2 results = (W0_2) obj;
        List list = D_2.p0(results);
        this.observer.d(list);
    }
}

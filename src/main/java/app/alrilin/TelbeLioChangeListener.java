package app.alrilin;

import com.gartedor.fitness.data.savedcustomprogramme.realmmodel.SavedEvraLia;

import io.realm.F0_2;
import io.realm.R0_2;

import ln.t_2;
import ln.w_2;

public final class TelbeLioChangeListener implements F0_2 {
    public final t_2 emitter;

    public TelbeLioChangeListener(t_2 resultChannel) {
        this.emitter = resultChannel;
    }

    @Override // io.realm.F0_2
    public final void onChange(Object obj) {
        R0_2 r02 = (SavedEvraLia) obj;
        boolean isValid = r02.isValid();
        w_2 eventFlow = this.emitter;
        if (isValid) {
            eventFlow.d(r02);
        } else {
            eventFlow.d(null);
        }
    }
}

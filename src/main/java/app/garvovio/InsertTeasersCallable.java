package app.garvovio;

import B3.B_2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertTeasersCallable implements Callable {

    public final GarvoVioDaoImpl owner;
    public final List teasers;

    public InsertTeasersCallable(GarvoVioDaoImpl owner, ArrayList teasers) {
        this.owner = owner;
        this.teasers = teasers;
    }

    @Override
    @NonNull
    public final Object call() {
        GarvoVioDaoImpl impl = this.owner;
        B_2 database = impl.database;
        database.c();

        try {
            impl.teaserInsertAdapter.f((List) this.teasers);
            database.q();
            return Unit.a;
        } finally {
            database.l();
        }
    }
}

package app.garvovio;

import B3.B_2;

import app.media.TextBuilderHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteTeasersCallable implements Callable {

    public final GarvoVioDaoImpl owner;
    public final List ids;

    public DeleteTeasersCallable(GarvoVioDaoImpl owner, ArrayList ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder builder = TextBuilderHelper.newStringBuilder("DELETE FROM GarvoVio WHERE id in (");
        String appendedQuery = DeleteStatementHelper.joinPlaceholders((List<?>) this.ids, builder, "");
        GarvoVioDaoImpl dao = this.owner;
        G3.f_2 sqliteStatement = dao.database.e(appendedQuery);

        int index = 1;
        for (String id : (List<String>) this.ids) {
            sqliteStatement.r0(index, id);
            index++;
        }

        B_2 database = dao.database;
        database.c();
        try {
            sqliteStatement.r();
            database.q();
            return Unit.a;
        } finally {
            database.l();
        }
    }
}

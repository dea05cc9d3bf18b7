package app.teaser.db;

import B3.B_2;

import app.media.TextBuilderHelper;

import app.garvovio.DeleteStatementHelper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteTeasersCallable implements Callable {
    public final TeaserDaoImpl database;
    public final List ids;

    public DeleteTeasersCallable(TeaserDaoImpl teaserDaoImpl, ArrayList arrayList) {
        this.database = teaserDaoImpl;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("DELETE FROM teaser WHERE id in (");
        String joinPlaceholders = DeleteStatementHelper.joinPlaceholders(this.ids, newStringBuilder, "");
        G3.f_2 compileStatement = this.database.db.e(joinPlaceholders);
        int index = 1;
        for (String str : (List<String>) this.ids) {
            compileStatement.r0(index, str);
            index++;
        }
        B_2 appDatabase = this.database.db;
        appDatabase.c();
        try {
            compileStatement.r();
            appDatabase.q();
            return Unit.INSTANCE;
        } finally {
            appDatabase.l();
        }
    }
}

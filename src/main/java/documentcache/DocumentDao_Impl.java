package documentcache;

import kotlin.coroutines.Continuation;

import app.writebuffer.AppDatabase;
import app.writebuffer.DbUtils;
import app.writebuffer.RoomHelper;
import app.writebuffer.SqlQuery;

import app.author.QueryHelper;

import converters.DateConverter;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.contentsync.DoubleBuffer;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import java.util.ArrayList;

public final class DocumentDao_Impl extends DocumentDao {
    public final DateConverter dateConverter = new DateConverter();
    public final AppDatabase database;
    public final DocumentInsertAdapter insertAdapter;

    public DocumentDao_Impl(@NonNull ContentRoomDatabase database) {
        this.database = database;
        insertAdapter = new DocumentInsertAdapter(this, database);
    }

    @Override
    public final Object delete(ArrayList ids, Continuation continuation) {
        DocumentDeleteCallable callable = new DocumentDeleteCallable(this, ids);
        return RoomHelper.execute(database, callable, continuation);
    }

    @Override
    public final Object getBySlug(String slug, Continuation continuation) {
        SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM document WHERE slug LIKE ?");
        CancellationSignal signal = QueryHelper.bindStringWithSignal(query, 1, slug);
        DocumentBySlugCallable callable = new DocumentBySlugCallable(this, query);
        return RoomHelper.query(database, false, signal, callable, continuation);
    }

    @Override
    public final Object insert(ArrayList documents, Continuation continuation) {
        DocumentInsertListCallable callable = new DocumentInsertListCallable(this, documents);
        return RoomHelper.execute(database, callable, continuation);
    }

    @Override
    public final Object runInTransaction(DoubleBuffer doubleBuffer, Continuation saveContinuation) {
        DocumentSyncLambda lambda = new DocumentSyncLambda(this, doubleBuffer);
        return DbUtils.withTransaction(database, lambda, saveContinuation);
    }
}

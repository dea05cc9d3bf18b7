/*
 * Room data access object for the WorkoutEquipment table, built on the sync base class
 * EquipmentSyncer. Writes and deletes run through Callables that CoroutinesRoom executes in a
 * transaction. Reads build a RoomSQLiteQuery, map cursor rows to entities and release the query
 * afterwards. The sync entry point wraps EquipmentSyncer.runSync in a Room transaction through
 * ArgBoundFunction. The helper callables share the database, insert adapter and date converter,
 * and reach them through this object's public fields.
 */
package app.equipment;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.author.QueryHelper;
import app.contentsync.DoubleBuffer;
import converters.DateConverter;
import app.media.TextBuilderHelper;
import app.scenarioteaser.ExecutorRegistration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkoutEquipmentDaoImpl extends EquipmentSyncer {
    @NonNull
    public final RoomDatabase database;
    @NonNull
    public final EntityInsertionAdapter insertAdapter;
    /**
     * One converter serves both directions: Date to Long on insert, and Long to Date on every read
     * path.
     */
    @NonNull
    public final DateConverter converter = new DateConverter();

    public WorkoutEquipmentDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            @NonNull
            public String createQuery() {
                // The column order here fixes the bind indices below: 1 id, 2 createdAt, 3
                // updatedAt, 4 name, 5 slug. REPLACE makes an insert with an existing id overwrite
                // that row.
                return "INSERT OR REPLACE INTO `WorkoutEquipment` (`id`,`createdAt`,`updatedAt`,`name`,`slug`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Object inputValue) {
                WorkoutEquipmentEntity value = (WorkoutEquipmentEntity) inputValue;
                statement.bindString(1, value.getId());
                final Long _tmp;
                _tmp = converter.toTimestamp(value.getCreatedAt());
                // When the converter returns null, the column is bound as SQL NULL, because
                // bindLong takes a primitive long.
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = converter.toTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp_1);
                }
                // Name and slug are bound with bindString and no null check, so every entity must
                // carry a name and a slug.
                statement.bindString(4, value.getName());
                statement.bindString(5, value.getSlug());
            }
        };
    }

    @Override
    public Object upsertItems(@NonNull final ArrayList list,
            @NonNull final Continuation syncCallback) {
        // The true flag asks Room to run the callable in a transaction. The call suspends and
        // resumes syncCallback with Unit.
        return CoroutinesRoom.execute(database, true, new InsertWorkoutEquipmentCallable(this, list), syncCallback);
    }

    @Override
    public Object deleteItems(@NonNull final ArrayList ids, @NonNull final Continuation syncCallback) {
        return CoroutinesRoom.execute(database, true, new DeleteWorkoutEquipmentCallable(this, ids), syncCallback);
    }

    @Override
    public Object fetchByIds(@NonNull final List<String> ids,
            @NonNull final Continuation<? super List<WorkoutEquipmentEntity>> $completion) {
        StringBuilder _stringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM workoutequipment WHERE id in (");
        // The returned count sizes the query's argument slots. The loop below binds ids to slots 1
        // through n in list order, so [x, y, z] fills slots 1, 2 and 3.
        final int _inputSize = ExecutorRegistration.appendPlaceholders(ids, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String _item : ids) {
            _statement.bindString(_argIndex, _item);
            _argIndex = _argIndex + 1;
        }
        // A new signal lets Room cancel the query if the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<List<WorkoutEquipmentEntity>> _callable = new Callable<List<WorkoutEquipmentEntity>>() {
            @Override
            @NonNull
            public List<WorkoutEquipmentEntity> call() {
                // This uses the same row mapping as ReadWorkoutEquipmentCallable. Rows come back
                // in database order, not in the order of ids, and an id with no row is simply
                // absent from the result.
                final Cursor _cursor = DBUtil.query(database, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    final List<WorkoutEquipmentEntity> _result = new ArrayList<WorkoutEquipmentEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WorkoutEquipmentEntity _item_1;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final Date _tmpCreatedAt;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _tmpCreatedAt = converter.fromTimestamp(_tmp);
                        final Date _tmpUpdatedAt;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _tmpUpdatedAt = converter.fromTimestamp(_tmp_1);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpSlug;
                        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        _item_1 = new WorkoutEquipmentEntity(_tmpId, _tmpCreatedAt, _tmpUpdatedAt, _tmpName, _tmpSlug);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releasing returns the query to Room's shared pool, so the statement must not
                    // be used after this call.
                    _statement.release();
                }
            }
        };
        // false makes this a plain read, not wrapped in a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object fetchPage(@NonNull final String searchQuery,
            @NonNull final Continuation continuation) {
        // This is a substring match: the argument is wrapped in % on both sides, so bar finds
        // Barbell. SQLite LIKE ignores ASCII case, and a % or _ typed in searchQuery acts as a
        // wildcard.
        final String _sql = "SELECT * FROM workoutequipment WHERE name LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final CancellationSignal _cancellationSignal = QueryHelper.bindArgAndSignal(_statement, 1, searchQuery);
        // The callable releases the statement when it finishes, so each fetchPage call acquires
        // its own.
        final Callable<List<WorkoutEquipmentEntity>> _callable = new ReadWorkoutEquipmentCallable(this, _statement);
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, continuation);
    }

    @Override
    public Object invokeSync(@NonNull final DoubleBuffer doubleBuffer,
            @NonNull final Continuation saveContinuation) {
        // Kind 0 makes ArgBoundFunction call EquipmentSyncer.runSync(this, doubleBuffer,
        // continuation). The whole sync therefore runs inside one Room transaction and is rolled
        // back if it throws.
        return RoomDatabaseKt.withTransaction(database, new ArgBoundFunction(0, this, doubleBuffer), saveContinuation);
    }
}

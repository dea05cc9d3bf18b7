package app.equipment;

import B3.B_2;
import B3.D_2;
import B3.F_2;
import B3.k_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.author.QueryHelper;
import app.contentsync.DoubleBuffer;
import app.contentsync.SaveContinuation;
import app.database.async.ResultContinuation;
import app.database.converters.DateConverter;
import app.media.TextBuilderHelper;
import app.garvovio.ExecutorRegistration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkoutEquipmentDaoImpl extends EquipmentSyncer {
    @NonNull
    public final B_2 database;
    @NonNull
    public final k_2 insertAdapter;
    @NonNull
    public final DateConverter converter = new DateConverter();

    public WorkoutEquipmentDaoImpl(@NonNull final B_2 database) {
        this.database = database;
        this.insertAdapter = new k_2(database) {
            @Override
            @NonNull
            public String b() {
                return "INSERT OR REPLACE INTO `WorkoutEquipment` (`id`,`createdAt`,`updatedAt`,`name`,`slug`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void d(@NonNull final G3.f_2 statement,
                    @NonNull final Object inputValue) {
                WorkoutEquipmentEntity value = (WorkoutEquipmentEntity) inputValue;
                statement.r0(1, value.id);
                final Long _tmp;
                _tmp = converter.toTimestamp(value.createdAt);
                if (_tmp == null) {
                    statement.U0(2);
                } else {
                    statement.G0(2, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = converter.toTimestamp(value.updatedAt);
                if (_tmp_1 == null) {
                    statement.U0(3);
                } else {
                    statement.G0(3, _tmp_1);
                }
                statement.r0(4, value.name);
                statement.r0(5, value.slug);
            }
        };
    }

    @Override
    public Object upsertItems(@NonNull final ArrayList list,
            @NonNull final SyncCallback syncCallback) {
        return B3.f_2.a(database, new InsertWorkoutEquipmentCallable(this, list), syncCallback);
    }

    @Override
    public Object deleteItems(@NonNull final ArrayList ids, @NonNull final SyncCallback syncCallback) {
        return B3.f_2.a(database, new DeleteWorkoutEquipmentCallable(this, ids), syncCallback);
    }

    @Override
    public Object fetchByIds(@NonNull final List<String> ids,
            @NonNull final Hl.a_2<? super List<WorkoutEquipmentEntity>> $completion) {
        StringBuilder _stringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM workoutequipment WHERE id in (");
        final int _inputSize = ExecutorRegistration.appendPlaceholders(ids, _stringBuilder, ")");
        final String _sql = _stringBuilder.toString();
        final F_2 _statement = F_2.i(_inputSize, _sql);
        int _argIndex = 1;
        for (String _item : ids) {
            _statement.r0(_argIndex, _item);
            _argIndex = _argIndex + 1;
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<List<WorkoutEquipmentEntity>> _callable = new Callable<List<WorkoutEquipmentEntity>>() {
            @Override
            @NonNull
            public List<WorkoutEquipmentEntity> call() {
                final Cursor _cursor = D3.b_2.b(database, _statement, false);
                try {
                    final int _cursorIndexOfId = D3.a_2.b(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = D3.a_2.b(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = D3.a_2.b(_cursor, "updatedAt");
                    final int _cursorIndexOfName = D3.a_2.b(_cursor, "name");
                    final int _cursorIndexOfSlug = D3.a_2.b(_cursor, "slug");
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
                    _statement.j();
                }
            }
        };
        return B3.f_2.b(database, false, _cancellationSignal, _callable, $completion);
    }

    @Override
    public Object fetchPage(@NonNull final String searchQuery,
            @NonNull final ResultContinuation continuation) {
        final String _sql = "SELECT * FROM workoutequipment WHERE name LIKE '%' || ? || '%'";
        final F_2 _statement = F_2.i(1, _sql);
        final CancellationSignal _cancellationSignal = QueryHelper.bindArgAndSignal(_statement, 1, searchQuery);
        final Callable<List<WorkoutEquipmentEntity>> _callable = new ReadWorkoutEquipmentCallable(this, _statement);
        return B3.f_2.b(database, false, _cancellationSignal, _callable, continuation);
    }

    @Override
    public Object invokeSync(@NonNull final DoubleBuffer doubleBuffer,
            @NonNull final SaveContinuation saveContinuation) {
        return D_2.a(database, new ArgBoundFunction(0, this, doubleBuffer), saveContinuation);
    }
}

/*
 * Runs a caller-supplied raw SQL query and turns every result row into a WorkoutOverviewAndType
 * that holds the overview entity, its workout type and its metadata. Because the query is
 * arbitrary, each column is optional. An absent column becomes null, or 0 for the primitive
 * workoutType, instead of throwing. Inside one transaction, a first pass over the cursor gathers
 * workoutTypeSlugs values and row ids as keys, dao.loadWorkoutTypes and dao.loadMetadata load
 * those in bulk, and a second pass builds each item and looks up its relations in the filled maps.
 * The result list keeps cursor order.
 */
package app.workout2;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import converters.DateConverter;
import converters.ListConverter;
import app.followalong.workouttype.WorkoutTypeEntity;
import sync.MetaDataEntity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class WorkoutOverviewLoader implements Callable<List<WorkoutOverviewAndType>> {
  // Supplies the database, the list and date converters, and the two bulk loaders for workout
  // types and metadata.
  private final WorkoutDaoImpl dao;

  // Which fields get filled depends on the columns this query selects, since missing ones are
  // tolerated rather than rejected.
  private final SupportSQLiteQuery query;

  public WorkoutOverviewLoader(WorkoutDaoImpl dao, SimpleSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @NonNull
  @Override
  public List<WorkoutOverviewAndType> call() throws Exception {
    final RoomDatabase _db = dao.database;
    final ListConverter _converter = dao.listConverter;
    final DateConverter _dateConverter = dao.dateConverter;
    // The transaction makes the row read and the relation loads see the same database state.
    _db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(_db, query, true);
      try {
        // Raw query: any column may be missing, reported as index -1
        final int _index = CursorUtil.getColumnIndex(_cursor, "id");
        final int _createdAtIndex = CursorUtil.getColumnIndex(_cursor, "createdAt");
        final int _updatedAtIndex = CursorUtil.getColumnIndex(_cursor, "updatedAt");
        final int _nameIndex = CursorUtil.getColumnIndex(_cursor, "name");
        final int _imageUrlIndex = CursorUtil.getColumnIndex(_cursor, "imageUrl");
        final int _heroImageUrlIndex = CursorUtil.getColumnIndex(_cursor, "heroImageUrl");
        final int _durationIndex = CursorUtil.getColumnIndex(_cursor, "duration");
        final int _authorIdIndex = CursorUtil.getColumnIndex(_cursor, "authorId");
        final int _newUntilIndex = CursorUtil.getColumnIndex(_cursor, "newUntil");
        final int _workoutTypeIndex = CursorUtil.getColumnIndex(_cursor, "workoutType");
        final int _levelIndex = CursorUtil.getColumnIndex(_cursor, "level");
        final int _workoutTypeSlugsIndex = CursorUtil.getColumnIndex(_cursor, "workoutTypeSlugs");
        final int _workoutFormatSlugsIndex = CursorUtil.getColumnIndex(_cursor, "workoutFormatSlugs");
        final int _equipmentSlugsIndex = CursorUtil.getColumnIndex(_cursor, "equipmentSlugs");
        final int _bodyAreaSlugsIndex = CursorUtil.getColumnIndex(_cursor, "bodyAreaSlugs");
        final int _workoutEnvironmentSlugIndex = CursorUtil.getColumnIndex(_cursor, "workoutEnvironmentSlug");
        final int _planIdIndex = CursorUtil.getColumnIndex(_cursor, "planId");
        // Workout types are keyed by the row's workoutTypeSlugs string and metadata by the row's
        // id, with null placeholder values until the loads below run.
        final ArrayMap<String, WorkoutTypeEntity> _collectionWorkoutType = new ArrayMap<String, WorkoutTypeEntity>();
        final ArrayMap<String, MetaDataEntity> _collectionMetadata = new ArrayMap<String, MetaDataEntity>();
        // Every row contributes both keys, and duplicates collapse into one map entry, so each
        // related record is requested once.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_workoutTypeSlugsIndex);
          _collectionWorkoutType.put(_tmpKey, null);
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_index);
          _collectionMetadata.put(_tmpKey_1, null);
        }
        // Needed because the second pass also uses moveToNext, and without rewinding to before the
        // first row that loop would find no rows and return an empty list.
        _cursor.moveToPosition(-1);
        // Both maps must be filled before the second pass, which reads related entities straight
        // from them.
        dao.loadWorkoutTypes(_collectionWorkoutType);
        dao.loadMetadata(_collectionMetadata);
        // Sized to the row count, since exactly one item is added per row.
        final List<WorkoutOverviewAndType> _result = new ArrayList<WorkoutOverviewAndType>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final WorkoutOverviewAndType _item;
          final WorkoutOverviewEntity _tmpFirst;
          final String _tmpId;
          // An index of -1 means the query did not select this column, so the field is set to null
          // without touching the cursor.
          if (_index == -1) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_index);
          }
          final Date _tmpCreatedAt;
          if (_createdAtIndex == -1) {
            _tmpCreatedAt = null;
          } else {
            final Long _tmp;
            // A selected column can still hold NULL, which is passed on as a null Long, so a
            // missing column and a NULL value both end as a null Date.
            if (_cursor.isNull(_createdAtIndex)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_createdAtIndex);
            }
            _tmpCreatedAt = _dateConverter.fromTimestamp(_tmp);
          }
          final Date _tmpUpdatedAt;
          if (_updatedAtIndex == -1) {
            _tmpUpdatedAt = null;
          } else {
            final Long _tmp_1;
            if (_cursor.isNull(_updatedAtIndex)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_updatedAtIndex);
            }
            _tmpUpdatedAt = _dateConverter.fromTimestamp(_tmp_1);
          }
          final String _tmpName;
          if (_nameIndex == -1) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_nameIndex);
          }
          final String _tmpImageUrl;
          if (_imageUrlIndex == -1) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_imageUrlIndex);
          }
          final String _tmpHeroImageUrl;
          if (_heroImageUrlIndex == -1) {
            _tmpHeroImageUrl = null;
          } else {
            _tmpHeroImageUrl = _cursor.getString(_heroImageUrlIndex);
          }
          final Integer _tmpDuration;
          if (_durationIndex == -1) {
            _tmpDuration = null;
          } else {
            // Two separate null cases lead to a null duration, either the column is absent or its
            // value is NULL.
            if (_cursor.isNull(_durationIndex)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_durationIndex);
            }
          }
          final String _tmpAuthorId;
          if (_authorIdIndex == -1) {
            _tmpAuthorId = null;
          } else {
            if (_cursor.isNull(_authorIdIndex)) {
              _tmpAuthorId = null;
            } else {
              _tmpAuthorId = _cursor.getString(_authorIdIndex);
            }
          }
          final Date _tmpNewUntil;
          if (_newUntilIndex == -1) {
            _tmpNewUntil = null;
          } else {
            final Long _tmp_2;
            if (_cursor.isNull(_newUntilIndex)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_newUntilIndex);
            }
            _tmpNewUntil = _dateConverter.fromTimestamp(_tmp_2);
          }
          final int _tmpWorkoutType;
          if (_workoutTypeIndex == -1) {
            // Unlike the other fields, a missing workoutType cannot be null because the
            // constructor takes a primitive int, so it defaults to 0.
            _tmpWorkoutType = 0;
          } else {
            _tmpWorkoutType = _cursor.getInt(_workoutTypeIndex);
          }
          final String _tmpLevel;
          if (_levelIndex == -1) {
            _tmpLevel = null;
          } else {
            _tmpLevel = _cursor.getString(_levelIndex);
          }
          final String _tmpWorkoutTypeSlugs;
          if (_workoutTypeSlugsIndex == -1) {
            _tmpWorkoutTypeSlugs = null;
          } else {
            _tmpWorkoutTypeSlugs = _cursor.getString(_workoutTypeSlugsIndex);
          }
          final List<String> _tmpWorkoutFormatSlugs;
          if (_workoutFormatSlugsIndex == -1) {
            _tmpWorkoutFormatSlugs = null;
          } else {
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_workoutFormatSlugsIndex);
            // The slug list arrives as one string and ListConverter.toList expands it, and this is
            // skipped entirely when the column is absent.
            _tmpWorkoutFormatSlugs = _converter.toList(_tmp_3);
          }
          final List<String> _tmpEquipmentSlugs;
          if (_equipmentSlugsIndex == -1) {
            _tmpEquipmentSlugs = null;
          } else {
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_equipmentSlugsIndex);
            _tmpEquipmentSlugs = _converter.toList(_tmp_4);
          }
          final List<String> _tmpBodyAreaSlugs;
          if (_bodyAreaSlugsIndex == -1) {
            _tmpBodyAreaSlugs = null;
          } else {
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_bodyAreaSlugsIndex);
            _tmpBodyAreaSlugs = _converter.toList(_tmp_5);
          }
          final String _tmpWorkoutEnvironmentSlug;
          if (_workoutEnvironmentSlugIndex == -1) {
            _tmpWorkoutEnvironmentSlug = null;
          } else {
            _tmpWorkoutEnvironmentSlug = _cursor.getString(_workoutEnvironmentSlugIndex);
          }
          final String _tmpPlanId;
          if (_planIdIndex == -1) {
            _tmpPlanId = null;
          } else {
            if (_cursor.isNull(_planIdIndex)) {
              _tmpPlanId = null;
            } else {
              _tmpPlanId = _cursor.getString(_planIdIndex);
            }
          }
          _tmpFirst = new WorkoutOverviewEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpImageUrl,_tmpHeroImageUrl,_tmpDuration,_tmpAuthorId,_tmpNewUntil,_tmpWorkoutType,_tmpLevel,_tmpWorkoutTypeSlugs,_tmpWorkoutFormatSlugs,_tmpEquipmentSlugs,_tmpBodyAreaSlugs,_tmpWorkoutEnvironmentSlug,_tmpPlanId);
          final WorkoutTypeEntity _tmpSecond;
          final String _tmpKey_2;
          // Reads the key from the same workoutTypeSlugs column used in the first pass, so the
          // lookup matches the entry put there.
          _tmpKey_2 = _cursor.getString(_workoutTypeSlugsIndex);
          _tmpSecond = _collectionWorkoutType.get(_tmpKey_2);
          final MetaDataEntity _tmpThird;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_index);
          // Metadata is matched by row id, so rows that share an id share the same MetaDataEntity.
          _tmpThird = _collectionMetadata.get(_tmpKey_3);
          // Either related entity can be null if the loaders left its key unresolved.
          _item = new WorkoutOverviewAndType(_tmpFirst,_tmpSecond,_tmpThird);
          _result.add(_item);
        }
        // Reached only after every row is converted, and an exception earlier makes endTransaction
        // roll back instead of commit.
        _db.setTransactionSuccessful();
        return _result;
      } finally {
        // Only the cursor is closed here, and the query object is not released by this class.
        _cursor.close();
      }
    } finally {
      _db.endTransaction();
    }
  }
}

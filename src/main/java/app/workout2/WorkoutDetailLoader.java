/*
 * Runs a prepared Room query for a workout overview and returns the first row together with its
 * author and plan, or null when the query yields no rows. The cursor is walked twice inside one
 * transaction. The first pass collects the non-null authorId and planId keys into two maps, which
 * dao.loadAuthors and dao.loadPlans receive in bulk. The first row is then rebuilt into a
 * WorkoutOverviewEntity, and its related entities are looked up in those maps. The query is
 * released when call() finishes, so each instance can run only once.
 */
package app.workout2;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.author.AuthorEntity;
import converters.DateConverter;
import converters.ListConverter;
import app.plan2.PlanEntity;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class WorkoutDetailLoader implements Callable<WorkoutOverviewFullInfo> {
  // Supplies the database, the list and date converters, and the bulk relation loaders that call()
  // depends on.
  private final WorkoutDaoImpl dao;

  // Released in the inner finally block, so it must not be used again after call() returns or
  // throws.
  private final RoomSQLiteQuery query;

  public WorkoutDetailLoader(WorkoutDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public WorkoutOverviewFullInfo call() throws Exception {
    final WorkoutOverviewFullInfo _result;
    final RoomDatabase _db = dao.database;
    final ListConverter _converter = dao.listConverter;
    final DateConverter _dateConverter = dao.dateConverter;
    // The transaction makes the main query and the two relation loads read the same database
    // state.
    _db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(_db, query, true);
      try {
        // Every column is required here, and a missing one throws immediately rather than yielding
        // a null field.
        final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _createdAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _updatedAtIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _imageUrlIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _heroImageUrlIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "heroImageUrl");
        final int _durationIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _authorIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
        final int _newUntilIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "newUntil");
        final int _workoutTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutType");
        final int _levelIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
        final int _workoutTypeSlugsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTypeSlugs");
        final int _workoutFormatSlugsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutFormatSlugs");
        final int _equipmentSlugsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentSlugs");
        final int _bodyAreaSlugsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyAreaSlugs");
        final int _workoutEnvironmentSlugIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutEnvironmentSlug");
        final int _planIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "planId");
        // Keys are stored with null values, and repeated ids collapse into one entry, so each
        // author or plan is requested only once however many rows share it.
        final ArrayMap<String, AuthorEntity> _collectionAuthor = new ArrayMap<String, AuthorEntity>();
        final ArrayMap<String, PlanEntity> _collectionPlan = new ArrayMap<String, PlanEntity>();
        // First pass: collect the relation keys so the related rows can be loaded in bulk
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // A null authorId adds no key, so a row without an author causes no lookup.
          if (_cursor.isNull(_authorIdIndex)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_authorIdIndex);
          }
          if (_tmpKey != null) {
            _collectionAuthor.put(_tmpKey, null);
          }
          final String _tmpKey_1;
          if (_cursor.isNull(_planIdIndex)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_planIdIndex);
          }
          if (_tmpKey_1 != null) {
            _collectionPlan.put(_tmpKey_1, null);
          }
        }
        // Rewinds the cursor after the first pass so the row can be read again.
        _cursor.moveToPosition(-1);
        // Both loads must run before the row is built, because the related entities are read from
        // these maps further down, and a key the loader leaves null yields a null author or plan.
        dao.loadAuthors(_collectionAuthor);
        dao.loadPlans(_collectionPlan);
        // Only the first row is materialised, and any further rows are ignored.
        if (_cursor.moveToFirst()) {
          final WorkoutOverviewEntity _tmpFirst;
          final String _tmpId;
          _tmpId = _cursor.getString(_index);
          final Date _tmpCreatedAt;
          final Long _tmp;
          // Timestamps are stored as longs, and a NULL column is passed on as a null Long, so for
          // example a NULL createdAt becomes fromTimestamp(null).
          if (_cursor.isNull(_createdAtIndex)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_createdAtIndex);
          }
          _tmpCreatedAt = _dateConverter.fromTimestamp(_tmp);
          final Date _tmpUpdatedAt;
          final Long _tmp_1;
          if (_cursor.isNull(_updatedAtIndex)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_updatedAtIndex);
          }
          _tmpUpdatedAt = _dateConverter.fromTimestamp(_tmp_1);
          final String _tmpName;
          _tmpName = _cursor.getString(_nameIndex);
          final String _tmpImageUrl;
          _tmpImageUrl = _cursor.getString(_imageUrlIndex);
          final String _tmpHeroImageUrl;
          _tmpHeroImageUrl = _cursor.getString(_heroImageUrlIndex);
          final Integer _tmpDuration;
          if (_cursor.isNull(_durationIndex)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getInt(_durationIndex);
          }
          final String _tmpAuthorId;
          if (_cursor.isNull(_authorIdIndex)) {
            _tmpAuthorId = null;
          } else {
            _tmpAuthorId = _cursor.getString(_authorIdIndex);
          }
          final Date _tmpNewUntil;
          final Long _tmp_2;
          if (_cursor.isNull(_newUntilIndex)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_newUntilIndex);
          }
          _tmpNewUntil = _dateConverter.fromTimestamp(_tmp_2);
          final int _tmpWorkoutType;
          // Read without a null check into a primitive int, unlike duration, which keeps NULL as a
          // null Integer.
          _tmpWorkoutType = _cursor.getInt(_workoutTypeIndex);
          final String _tmpLevel;
          _tmpLevel = _cursor.getString(_levelIndex);
          final String _tmpWorkoutTypeSlugs;
          _tmpWorkoutTypeSlugs = _cursor.getString(_workoutTypeSlugsIndex);
          final List<String> _tmpWorkoutFormatSlugs;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_workoutFormatSlugsIndex);
          // The slug lists are stored as a single string column each and are expanded by
          // ListConverter.toList.
          _tmpWorkoutFormatSlugs = _converter.toList(_tmp_3);
          final List<String> _tmpEquipmentSlugs;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_equipmentSlugsIndex);
          _tmpEquipmentSlugs = _converter.toList(_tmp_4);
          final List<String> _tmpBodyAreaSlugs;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_bodyAreaSlugsIndex);
          _tmpBodyAreaSlugs = _converter.toList(_tmp_5);
          final String _tmpWorkoutEnvironmentSlug;
          _tmpWorkoutEnvironmentSlug = _cursor.getString(_workoutEnvironmentSlugIndex);
          final String _tmpPlanId;
          if (_cursor.isNull(_planIdIndex)) {
            _tmpPlanId = null;
          } else {
            _tmpPlanId = _cursor.getString(_planIdIndex);
          }
          _tmpFirst = new WorkoutOverviewEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpImageUrl,_tmpHeroImageUrl,_tmpDuration,_tmpAuthorId,_tmpNewUntil,_tmpWorkoutType,_tmpLevel,_tmpWorkoutTypeSlugs,_tmpWorkoutFormatSlugs,_tmpEquipmentSlugs,_tmpBodyAreaSlugs,_tmpWorkoutEnvironmentSlug,_tmpPlanId);
          final AuthorEntity _tmpSecond;
          final String _tmpKey_2;
          // The key is re-read from the same column and with the same null rule as in the first
          // pass, so the lookup hits the entry that pass created.
          if (_cursor.isNull(_authorIdIndex)) {
            _tmpKey_2 = null;
          } else {
            _tmpKey_2 = _cursor.getString(_authorIdIndex);
          }
          if (_tmpKey_2 != null) {
            _tmpSecond = _collectionAuthor.get(_tmpKey_2);
          } else {
            _tmpSecond = null;
          }
          final PlanEntity _tmpSecond_1;
          final String _tmpKey_3;
          if (_cursor.isNull(_planIdIndex)) {
            _tmpKey_3 = null;
          } else {
            _tmpKey_3 = _cursor.getString(_planIdIndex);
          }
          if (_tmpKey_3 != null) {
            _tmpSecond_1 = _collectionPlan.get(_tmpKey_3);
          } else {
            _tmpSecond_1 = null;
          }
          // Pairs the entity with its author and plan, either of which can be null when the key is
          // null or nothing was loaded for it.
          _result = new WorkoutOverviewFullInfo(_tmpFirst,_tmpSecond,_tmpSecond_1);
        } else {
          _result = null;
        }
        // Reached only after the row is fully built, so an exception while reading leaves the
        // transaction unmarked, and endTransaction then rolls it back.
        _db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released on both success and failure, before the
        // outer finally ends the transaction.
        _cursor.close();
        query.release();
      }
    } finally {
      _db.endTransaction();
    }
  }
}

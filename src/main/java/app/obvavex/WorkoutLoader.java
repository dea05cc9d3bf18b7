/*
 * Runs a prepared query and maps its first row into a FollowAlongWorkoutEntity, without loading
 * any related assets, videos or workout type. call() takes the database and the date and list
 * converters from the FollowAlongWorkoutDao_Impl it was built with, walks the cursor once and
 * releases the query when it ends. Unlike WorkoutDetailsLoader, it opens no transaction and issues
 * only this one query.
 */
package app.obvavex;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.DateConverter;
import converters.ListConverter;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A Callable whose call() returns the entity or null, typed as Object.
 */
public final class WorkoutLoader implements Callable {
    /**
     * Source of the database and of both converters used to rebuild dates and lists.
     */
    public final FollowAlongWorkoutDao_Impl database;
    /**
     * Released in call()'s finally block, after success or failure alike.
     */
    public final RoomSQLiteQuery query;

    public WorkoutLoader(FollowAlongWorkoutDao_Impl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomDatabase _db = database.database;
        DateConverter _dateConverter = database.dateConverter;
        ListConverter _listConverter = database.listConverter;
        // The cursor is read in a single pass here; WorkoutDetailsLoader passes true for its
        // two-pass cursor.
        final Cursor _cursor = DBUtil.query(_db, query, false);
        try {
            // getColumnIndexOrThrow throws if a column is absent, so the query must select every
            // column the entity constructor needs.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "overview");
            final int _cursorIndexOfShowNewUntilDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showNewUntilDate");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfNumberOfRounds = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfRounds");
            final int _cursorIndexOfRoundsData = CursorUtil.getColumnIndexOrThrow(_cursor, "roundsData");
            final int _cursorIndexOfRawIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "rawIntensity");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
            final int _cursorIndexOfHeroImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "heroImageId");
            final int _cursorIndexOfHeroVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "heroVideoId");
            final int _cursorIndexOfIntroVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "introVideoId");
            final int _cursorIndexOfMainVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainVideoId");
            final int _cursorIndexOfWorkoutTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutTypeId");
            final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
            final int _cursorIndexOfEnvironment = CursorUtil.getColumnIndexOrThrow(_cursor, "environment");
            final int _cursorIndexOfBodyArea = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyArea");
            final int _cursorIndexOfEquipmentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentIds");
            final int _cursorIndexOfEquipmentFilterIds = CursorUtil.getColumnIndexOrThrow(_cursor, "equipmentFilterIds");
            final int _cursorIndexOfExerciseImageIds = CursorUtil.getColumnIndexOrThrow(_cursor, "exerciseImageIds");
            final int _cursorIndexOfWorkoutFormatIds = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutFormatIds");
            final FollowAlongWorkoutEntity _result;
            // Only the first row is mapped; extra rows are ignored and an empty result returns
            // null.
            if (_cursor.moveToFirst()) {
                final FollowAlongWorkoutEntity _tmpFollowAlongWorkout;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final Date _tmpCreatedAt;
                final Long _tmp;
                // NULL timestamps reach toDate as a null Long instead of whatever getLong would
                // make of NULL, which Cursor leaves to the implementation.
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = _dateConverter.toDate(_tmp);
                final Date _tmpUpdatedAt;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUpdatedAt = _dateConverter.toDate(_tmp_1);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                final String _tmpOverview;
                _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                final Date _tmpShowNewUntilDate;
                final Long _tmp_2;
                // showNewUntilDate takes the same null-aware path, so a workout without that date
                // gets whatever toDate returns for null.
                if (_cursor.isNull(_cursorIndexOfShowNewUntilDate)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getLong(_cursorIndexOfShowNewUntilDate);
                }
                _tmpShowNewUntilDate = _dateConverter.toDate(_tmp_2);
                final String _tmpLevel;
                _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                final int _tmpDuration;
                // duration and numberOfRounds fill int fields and are read with no null check.
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                final int _tmpNumberOfRounds;
                _tmpNumberOfRounds = _cursor.getInt(_cursorIndexOfNumberOfRounds);
                final String _tmpRoundsData;
                _tmpRoundsData = _cursor.getString(_cursorIndexOfRoundsData);
                final String _tmpRawIntensity;
                // Among the text columns only rawIntensity, heroVideoId and workoutTypeId are
                // checked for NULL; the others are passed to getString directly.
                if (_cursor.isNull(_cursorIndexOfRawIntensity)) {
                    _tmpRawIntensity = null;
                } else {
                    _tmpRawIntensity = _cursor.getString(_cursorIndexOfRawIntensity);
                }
                final String _tmpImageId;
                _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
                final String _tmpHeroImageId;
                _tmpHeroImageId = _cursor.getString(_cursorIndexOfHeroImageId);
                final String _tmpHeroVideoId;
                if (_cursor.isNull(_cursorIndexOfHeroVideoId)) {
                    _tmpHeroVideoId = null;
                } else {
                    _tmpHeroVideoId = _cursor.getString(_cursorIndexOfHeroVideoId);
                }
                final String _tmpIntroVideoId;
                _tmpIntroVideoId = _cursor.getString(_cursorIndexOfIntroVideoId);
                final String _tmpMainVideoId;
                _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId);
                final String _tmpWorkoutTypeId;
                if (_cursor.isNull(_cursorIndexOfWorkoutTypeId)) {
                    _tmpWorkoutTypeId = null;
                } else {
                    _tmpWorkoutTypeId = _cursor.getString(_cursorIndexOfWorkoutTypeId);
                }
                final String _tmpAuthorId;
                _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                final String _tmpEnvironment;
                _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
                final List<String> _tmpBodyArea;
                final String _tmp_3;
                // Each list column holds one string that the list converter turns into a
                // List<String>; the raw string is passed exactly as read.
                _tmp_3 = _cursor.getString(_cursorIndexOfBodyArea);
                _tmpBodyArea = _listConverter.fromString(_tmp_3);
                final List<String> _tmpEquipmentIds;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfEquipmentIds);
                _tmpEquipmentIds = _listConverter.fromString(_tmp_4);
                final List<String> _tmpEquipmentFilterIds;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfEquipmentFilterIds);
                _tmpEquipmentFilterIds = _listConverter.fromString(_tmp_5);
                final List<String> _tmpExerciseImageIds;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfExerciseImageIds);
                _tmpExerciseImageIds = _listConverter.fromString(_tmp_6);
                final List<String> _tmpWorkoutFormatIds;
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfWorkoutFormatIds);
                _tmpWorkoutFormatIds = _listConverter.fromString(_tmp_7);
                // Arguments are positional and must follow the FollowAlongWorkoutEntity
                // constructor's order; most are Strings, so a swap compiles but stores values in
                // the wrong fields.
                _tmpFollowAlongWorkout = new FollowAlongWorkoutEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpSubtitle,_tmpOverview,_tmpShowNewUntilDate,_tmpLevel,_tmpDuration,_tmpNumberOfRounds,_tmpRoundsData,_tmpRawIntensity,_tmpImageId,_tmpHeroImageId,_tmpHeroVideoId,_tmpIntroVideoId,_tmpMainVideoId,_tmpWorkoutTypeId,_tmpAuthorId,_tmpEnvironment,_tmpBodyArea,_tmpEquipmentIds,_tmpEquipmentFilterIds,_tmpExerciseImageIds,_tmpWorkoutFormatIds);
                _result = _tmpFollowAlongWorkout;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // With no transaction open, closing the cursor and releasing the query make up the
            // whole cleanup.
            _cursor.close();
            query.release();
        }
    }
}

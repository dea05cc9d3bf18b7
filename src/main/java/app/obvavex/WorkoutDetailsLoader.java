/*
 * Runs a prepared query inside a database transaction and turns its first row into a
 * FollowAlongWithAssetsAndType that bundles the workout with its image, hero image, hero video and
 * workout type. call() makes two passes over the cursor. The first pass records every referenced
 * image, hero image, hero video and workout type id as a key in one map per relation, and the
 * owning FollowAlongWorkoutDao_Impl is then handed those maps. The second pass reads the first row
 * into a FollowAlongWorkoutEntity and looks up its relations in the maps.
 */
package app.obvavex;

import androidx.collection.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import asset.AssetEntity;
import converters.DateConverter;
import converters.ListConverter;
import app.followalong.hero.VideoEntity;
import app.followalong.workouttype.WorkoutTypeEntity;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A Callable, so the caller picks the thread; call() returns a FollowAlongWithAssetsAndType or
 * null, typed as Object.
 */
public final class WorkoutDetailsLoader implements Callable {
    /**
     * Supplies the RoomDatabase, the date and list converters and the relation loaders; call()
     * reads all of them from here on each run.
     */
    public final FollowAlongWorkoutDao_Impl database;
    /**
     * Holds the SQL and its bound arguments; call() releases it in its finally block whether the
     * work returns or throws.
     */
    public final RoomSQLiteQuery query;

    public WorkoutDetailsLoader(FollowAlongWorkoutDao_Impl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomDatabase _db = database.database;
        DateConverter _dateConverter = database.dateConverter;
        ListConverter _listConverter = database.listConverter;
        // The main query and the four relation loads run in one transaction, so they read the same
        // database state; the outer finally always ends it, and without setTransactionSuccessful
        // that end is a rollback.
        _db.beginTransaction();
        try {
            // This cursor is walked twice, once for keys and once for the result; passing true
            // here is the one difference from the single-pass query call in WorkoutLoader.
            final Cursor _cursor = DBUtil.query(_db, query, true);
            try {
                // Each column index is looked up by name once; getColumnIndexOrThrow throws if the
                // result set lacks a column, so the query must select every one of these.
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
                // One map per relation, keyed by related id; values start as null and are meant to
                // be replaced by the loads below, and because these are maps, rows sharing an id
                // share one entry.
                final ArrayMap<String, AssetEntity> _collectionImage = new ArrayMap<String, AssetEntity>();
                final ArrayMap<String, AssetEntity> _collectionHeroImage = new ArrayMap<String, AssetEntity>();
                final ArrayMap<String, VideoEntity> _collectionHeroVideo = new ArrayMap<String, VideoEntity>();
                final ArrayMap<String, WorkoutTypeEntity> _collectionWorkoutType = new ArrayMap<String, WorkoutTypeEntity>();
                // Collect the related keys first so each relation is loaded in one batch
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    // imageId and heroImageId are stored without a null check, so a NULL column
                    // becomes a null key, which ArrayMap accepts.
                    _tmpKey = _cursor.getString(_cursorIndexOfImageId);
                    _collectionImage.put(_tmpKey, null);
                    final String _tmpKey_1;
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfHeroImageId);
                    _collectionHeroImage.put(_tmpKey_1, null);
                    final String _tmpKey_2;
                    // heroVideoId and workoutTypeId are nullable; a NULL adds no key, so that
                    // relation is never requested for this row.
                    if (_cursor.isNull(_cursorIndexOfHeroVideoId)) {
                        _tmpKey_2 = null;
                    } else {
                        _tmpKey_2 = _cursor.getString(_cursorIndexOfHeroVideoId);
                    }
                    if (_tmpKey_2 != null) {
                        _collectionHeroVideo.put(_tmpKey_2, null);
                    }
                    final String _tmpKey_3;
                    if (_cursor.isNull(_cursorIndexOfWorkoutTypeId)) {
                        _tmpKey_3 = null;
                    } else {
                        _tmpKey_3 = _cursor.getString(_cursorIndexOfWorkoutTypeId);
                    }
                    if (_tmpKey_3 != null) {
                        _collectionWorkoutType.put(_tmpKey_3, null);
                    }
                }
                // Rewinds to before the first row once the key pass has seen every row.
                _cursor.moveToPosition(-1);
                // These calls receive the key maps; the lookups in the second pass read whatever
                // values these calls leave behind, and a key still mapped to null yields a null
                // relation.
                database.loadAssets(_collectionImage);
                database.loadAssets(_collectionHeroImage);
                database.loadVideos(_collectionHeroVideo);
                database.loadWorkoutTypes(_collectionWorkoutType);
                final FollowAlongWithAssetsAndType _result;
                // Only the first row becomes the result; extra rows add keys in the first pass but
                // nothing to the returned object, and an empty cursor gives null.
                if (_cursor.moveToFirst()) {
                    final FollowAlongWorkoutEntity _tmpFollowAlongWorkout;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final Date _tmpCreatedAt;
                    final Long _tmp;
                    // The isNull check hands a NULL timestamp to toDate as a null Long rather than
                    // relying on getLong, whose value for NULL Cursor leaves to the
                    // implementation.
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
                    if (_cursor.isNull(_cursorIndexOfShowNewUntilDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfShowNewUntilDate);
                    }
                    _tmpShowNewUntilDate = _dateConverter.toDate(_tmp_2);
                    final String _tmpLevel;
                    _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                    final int _tmpDuration;
                    _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                    final int _tmpNumberOfRounds;
                    _tmpNumberOfRounds = _cursor.getInt(_cursorIndexOfNumberOfRounds);
                    final String _tmpRoundsData;
                    _tmpRoundsData = _cursor.getString(_cursorIndexOfRoundsData);
                    final String _tmpRawIntensity;
                    // Among the text columns only rawIntensity, heroVideoId and workoutTypeId are
                    // checked for NULL; the rest go straight to getString.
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
                    // List<String>; the raw column string is passed as read.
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
                    // constructor's order; many are Strings, so a swap still compiles but fills
                    // the wrong fields.
                    _tmpFollowAlongWorkout = new FollowAlongWorkoutEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpSubtitle,_tmpOverview,_tmpShowNewUntilDate,_tmpLevel,_tmpDuration,_tmpNumberOfRounds,_tmpRoundsData,_tmpRawIntensity,_tmpImageId,_tmpHeroImageId,_tmpHeroVideoId,_tmpIntroVideoId,_tmpMainVideoId,_tmpWorkoutTypeId,_tmpAuthorId,_tmpEnvironment,_tmpBodyArea,_tmpEquipmentIds,_tmpEquipmentFilterIds,_tmpExerciseImageIds,_tmpWorkoutFormatIds);
                    final AssetEntity _tmpImage;
                    final String _tmpKey_4;
                    // Relation keys are read again from the same row and must be read the same way
                    // as in the first pass, or the lookup misses the entry that was loaded.
                    _tmpKey_4 = _cursor.getString(_cursorIndexOfImageId);
                    _tmpImage = _collectionImage.get(_tmpKey_4);
                    final AssetEntity _tmpHeroImage;
                    final String _tmpKey_5;
                    _tmpKey_5 = _cursor.getString(_cursorIndexOfHeroImageId);
                    _tmpHeroImage = _collectionHeroImage.get(_tmpKey_5);
                    final VideoEntity _tmpHeroVideo;
                    final String _tmpKey_6;
                    if (_cursor.isNull(_cursorIndexOfHeroVideoId)) {
                        _tmpKey_6 = null;
                    } else {
                        _tmpKey_6 = _cursor.getString(_cursorIndexOfHeroVideoId);
                    }
                    // A NULL hero video id skips the lookup and leaves the hero video null,
                    // matching the first pass, which added no key for it.
                    if (_tmpKey_6 != null) {
                        _tmpHeroVideo = _collectionHeroVideo.get(_tmpKey_6);
                    } else {
                        _tmpHeroVideo = null;
                    }
                    final WorkoutTypeEntity _tmpWorkoutType;
                    final String _tmpKey_7;
                    if (_cursor.isNull(_cursorIndexOfWorkoutTypeId)) {
                        _tmpKey_7 = null;
                    } else {
                        _tmpKey_7 = _cursor.getString(_cursorIndexOfWorkoutTypeId);
                    }
                    if (_tmpKey_7 != null) {
                        _tmpWorkoutType = _collectionWorkoutType.get(_tmpKey_7);
                    } else {
                        _tmpWorkoutType = null;
                    }
                    // Bundles the workout with its four relations, any of which may be null.
                    _result = new FollowAlongWithAssetsAndType(_tmpFollowAlongWorkout,_tmpImage,_tmpHeroImage,_tmpHeroVideo,_tmpWorkoutType);
                } else {
                    _result = null;
                }
                // Marked successful only after the result is fully built, so an exception anywhere
                // above skips this and the transaction rolls back.
                _db.setTransactionSuccessful();
                return _result;
            } finally {
                // Runs before endTransaction in the outer finally, so the cursor is closed while
                // the transaction is still open.
                _cursor.close();
                query.release();
            }
        } finally {
            _db.endTransaction();
        }
    }
}

package app.obvavex;

import B3.B_2;
import B3.F_2;
import app.converter.DateConverter;
import app.converter.ListConverter;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class WorkoutLoader implements Callable {
    public final DrataVioWorkoutDao_Impl database;
    public final F_2 query;

    public WorkoutLoader(DrataVioWorkoutDao_Impl database, F_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        B_2 _db = database.database;
        DateConverter _dateConverter = database.dateConverter;
        ListConverter _listConverter = database.listConverter;
        final Cursor _cursor = D3.b_2.b(_db, query, false);
        try {
            final int _cursorIndexOfId = D3.a_2.b(_cursor, "");
            final int _cursorIndexOfCreatedAt = D3.a_2.b(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = D3.a_2.b(_cursor, "updatedAt");
            final int _cursorIndexOfName = D3.a_2.b(_cursor, "name");
            final int _cursorIndexOfSubtitle = D3.a_2.b(_cursor, "subtitle");
            final int _cursorIndexOfOverview = D3.a_2.b(_cursor, "overview");
            final int _cursorIndexOfShowNewUntilDate = D3.a_2.b(_cursor, "showNewUntilDate");
            final int _cursorIndexOfLevel = D3.a_2.b(_cursor, "level");
            final int _cursorIndexOfDuration = D3.a_2.b(_cursor, "duration");
            final int _cursorIndexOfNumberOfRounds = D3.a_2.b(_cursor, "numberOfRounds");
            final int _cursorIndexOfRoundsData = D3.a_2.b(_cursor, "roundsData");
            final int _cursorIndexOfRawIntensity = D3.a_2.b(_cursor, "rawIntensity");
            final int _cursorIndexOfImageId = D3.a_2.b(_cursor, "imageId");
            final int _cursorIndexOfHeroImageId = D3.a_2.b(_cursor, "heroImageId");
            final int _cursorIndexOfHeroVideoId = D3.a_2.b(_cursor, "heroVideoId");
            final int _cursorIndexOfIntroVideoId = D3.a_2.b(_cursor, "introVideoId");
            final int _cursorIndexOfMainVideoId = D3.a_2.b(_cursor, "mainVideoId");
            final int _cursorIndexOfWorkoutTypeId = D3.a_2.b(_cursor, "workoutTypeId");
            final int _cursorIndexOfAuthorId = D3.a_2.b(_cursor, "authorId");
            final int _cursorIndexOfEnvironment = D3.a_2.b(_cursor, "environment");
            final int _cursorIndexOfBodyArea = D3.a_2.b(_cursor, "bodyArea");
            final int _cursorIndexOfEquipmentIds = D3.a_2.b(_cursor, "equipmentIds");
            final int _cursorIndexOfEquipmentFilterIds = D3.a_2.b(_cursor, "equipmentFilterIds");
            final int _cursorIndexOfExerciseImageIds = D3.a_2.b(_cursor, "exerciseImageIds");
            final int _cursorIndexOfWorkoutFormatIds = D3.a_2.b(_cursor, "workoutFormatIds");
            final DrataVioWorkoutEntity _result;
            if (_cursor.moveToFirst()) {
                final DrataVioWorkoutEntity _tmpDrataVioWorkout;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final Date _tmpCreatedAt;
                final Long _tmp;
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
                _tmpDrataVioWorkout = new DrataVioWorkoutEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpSubtitle,_tmpOverview,_tmpShowNewUntilDate,_tmpLevel,_tmpDuration,_tmpNumberOfRounds,_tmpRoundsData,_tmpRawIntensity,_tmpImageId,_tmpHeroImageId,_tmpHeroVideoId,_tmpIntroVideoId,_tmpMainVideoId,_tmpWorkoutTypeId,_tmpAuthorId,_tmpEnvironment,_tmpBodyArea,_tmpEquipmentIds,_tmpEquipmentFilterIds,_tmpExerciseImageIds,_tmpWorkoutFormatIds);
                _result = _tmpDrataVioWorkout;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.j();
        }
    }
}

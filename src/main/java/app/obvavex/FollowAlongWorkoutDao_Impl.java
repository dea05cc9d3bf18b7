/*
 * Room storage for follow-along workouts, implementing FollowAlongSyncer. The insertion adapter
 * built in the constructor maps each entity onto 25 columns with INSERT OR REPLACE, storing dates
 * as timestamps and id lists as strings. loadWorkouts reads workout rows by id and attaches their
 * image, hero image, hero video and workout type rows. It gathers the related ids into key maps,
 * has loadAssets, loadVideos and loadWorkoutTypes fill those maps in bulk, and then assembles the
 * results. The remaining operations hand a callable or block to Room's coroutine helpers;
 * syncChanges runs its work inside one transaction.
 */
package app.obvavex;

import kotlin.coroutines.Continuation;

import androidx.collection.ArrayMap;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import asset.AssetEntity;

import app.contentsync.DoubleBuffer;

import converters.DateConverter;
import converters.ListConverter;

import app.followalong.hero.VideoEntity;

import app.media.TextBuilderHelper;

import app.author.ColorSpaceHelper;
import app.author.QueryHelper;

import app.scenarioteaser.ExecutorRegistration;

import app.followalong.workouttype.WorkoutTypeEntity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The overrides of the Kotlin suspend methods take a trailing Continuation and return Object,
 * which is how a suspend function looks from Java; Room's helpers resume that continuation with
 * the result.
 */
public final class FollowAlongWorkoutDao_Impl extends FollowAlongSyncer {
   /**
    * The database that every query, insert and transaction in this class runs on.
    */
   @NonNull
   public final RoomDatabase database;
   /**
    * Binds a FollowAlongWorkoutEntity onto the 25 placeholders of the statement below; the order
    * of the column list and the bind indices must match exactly.
    */
   @NonNull
   public final EntityInsertionAdapter insertionAdapter;
   @NonNull
   public final DateConverter dateConverter;
   @NonNull
   public final ListConverter listConverter;

   /**
    * The adapter is created here, once the database is assigned, because it is built on that
    * database.
    */
   public FollowAlongWorkoutDao_Impl(@NonNull RoomDatabase __db) {
      super();
      this.dateConverter = new DateConverter();
      this.listConverter = new ListConverter();
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter(__db) {
         @Override
         @NonNull
         public final String createQuery() {
            // With OR REPLACE, a new row that conflicts with a uniqueness constraint replaces the
            // stored row instead of failing the insert.
            return "INSERT OR REPLACE INTO `DrataVioWorkout` (`id`,`createdAt`,`updatedAt`,`name`,`subtitle`,`overview`,`showNewUntilDate`,`level`,`duration`,`numberOfRounds`,`roundsData`,`rawIntensity`,`imageId`,`heroImageId`,`heroVideoId`,`introVideoId`,`mainVideoId`,`workoutTypeId`,`authorId`,`environment`,`bodyArea`,`equipmentIds`,`equipmentFilterIds`,`exerciseImageIds`,`workoutFormatIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object obj) {
            // The adapter accepts Object, so anything other than a FollowAlongWorkoutEntity fails
            // here with a ClassCastException.
            FollowAlongWorkoutEntity entity = (FollowAlongWorkoutEntity) obj;
            statement.bindString(1, entity.getId());
            // DateConverter turns the date into a Long; a null result is bound as SQL NULL, so an
            // absent date is read back as null. updatedAt and showNewUntilDate follow the same
            // pattern.
            Long _tmp = DateConverter.dateToTimestamp(entity.getCreatedAt());
            if (_tmp == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, _tmp);
            }

            _tmp = DateConverter.dateToTimestamp(entity.getUpdatedAt());
            if (_tmp == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, _tmp);
            }

            // Name, subtitle and overview are bound as they are, with no null branch, unlike the
            // nullable rawIntensity, heroVideoId and workoutTypeId below.
            statement.bindString(4, entity.getName());
            statement.bindString(5, entity.getSubtitle());
            statement.bindString(6, entity.getOverview());
            _tmp = DateConverter.dateToTimestamp(entity.getShowNewUntilDate());
            if (_tmp == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, _tmp);
            }

            statement.bindString(8, entity.getLevel());
            // Duration and number of rounds are stored as integers and read back with getInt.
            statement.bindLong(9, entity.getDuration());
            statement.bindLong(10, entity.getNumberOfRounds());
            statement.bindString(11, entity.getRoundsData());
            if (entity.getRawIntensity() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getRawIntensity());
            }

            statement.bindString(13, entity.getImageId());
            statement.bindString(14, entity.getHeroImageId());
            if (entity.getHeroVideoId() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getHeroVideoId());
            }

            statement.bindString(16, entity.getIntroVideoId());
            statement.bindString(17, entity.getMainVideoId());
            if (entity.getWorkoutTypeId() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, entity.getWorkoutTypeId());
            }

            statement.bindString(19, entity.getAuthorId());
            statement.bindString(20, entity.getEnvironment());
            // Each id list is flattened to one string by ListConverter.listToString; loadWorkouts
            // reverses this with stringToList.
            statement.bindString(21, ListConverter.listToString(entity.getBodyArea()));
            statement.bindString(22, ListConverter.listToString(entity.getEquipmentIds()));
            statement.bindString(23, ListConverter.listToString(entity.getEquipmentFilterIds()));
            statement.bindString(24, ListConverter.listToString(entity.getExerciseImageIds()));
            statement.bindString(25, ListConverter.listToString(entity.getWorkoutFormatIds()));
         }
      };
   }

   @Override
   public final Object insertEntities(ArrayList entities, Continuation __cont) {
      // Runs a FollowAlongWorkoutDeleter built from this DAO and the given list through
      // CoroutinesRoom.execute with inTransaction set to true, so the work happens inside one
      // transaction and the caller resumes when it finishes.
      return CoroutinesRoom.execute(this.database, true, new FollowAlongWorkoutDeleter(this, entities), __cont);
   }

   @Override
   public final Object loadWorkouts(@NonNull List<String> ids, @NonNull Continuation<? super List<FollowAlongWithAssetsAndType>> $completion) {
      // The IN list is open-ended here; appendPlaceholders adds the placeholders and the closing
      // parenthesis and returns the count that sizes the statement.
      StringBuilder _stringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM DrataVioWorkout WHERE id in (");
      final int _argCount = ExecutorRegistration.appendPlaceholders(ids, _stringBuilder, ")");
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
      // Arguments are 1-based and follow the order of ids: for two ids, the first is bound at 1
      // and the second at 2. The binding loop assumes the returned count equals ids.size.
      int _argIndex = 1;

      for(String _item : ids) {
         _statement.bindString(_argIndex, _item);
         ++_argIndex;
      }

      // Room runs the callable in a transaction with a fresh CancellationSignal. The callable also
      // opens its own transaction, so the workout rows and the related-row lookups are read
      // together.
      return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new Callable<List<FollowAlongWithAssetsAndType>>() {
         @Override
         @NonNull
         public List<FollowAlongWithAssetsAndType> call() throws Exception {
            final RoomDatabase _db = FollowAlongWorkoutDao_Impl.this.database;
            _db.beginTransaction();
            try {
               final Cursor _cursor = DBUtil.query(_db, _statement, true);
               try {
                  // getColumnIndexOrThrow throws if a column is absent from the result, so a table
                  // missing any of these columns fails the load before any row is read.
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
                  // Keys are related-row ids and values start as null until the loaders fill them.
                  // ArrayMap keeps one entry per key, so three workouts sharing an image id cause
                  // that asset to be fetched once.
                  final ArrayMap<String, AssetEntity> _collectionImage = new ArrayMap<>();
                  final ArrayMap<String, AssetEntity> _collectionHeroImage = new ArrayMap<>();
                  final ArrayMap<String, VideoEntity> _collectionHeroVideo = new ArrayMap<>();
                  final ArrayMap<String, WorkoutTypeEntity> _collectionWorkoutType = new ArrayMap<>();
                  // Collect the keys of all related rows first, then load them in bulk
                  while (_cursor.moveToNext()) {
                     // Image and hero image ids are read without a null check, while hero video
                     // and workout type ids are added only when present, so those maps never hold
                     // a null key.
                     _collectionImage.put(_cursor.getString(_cursorIndexOfImageId), null);
                     _collectionHeroImage.put(_cursor.getString(_cursorIndexOfHeroImageId), null);
                     final String _tmpHeroVideoKey;
                     if (_cursor.isNull(_cursorIndexOfHeroVideoId)) {
                        _tmpHeroVideoKey = null;
                     } else {
                        _tmpHeroVideoKey = _cursor.getString(_cursorIndexOfHeroVideoId);
                     }
                     if (_tmpHeroVideoKey != null) {
                        _collectionHeroVideo.put(_tmpHeroVideoKey, null);
                     }
                     final String _tmpWorkoutTypeKey;
                     if (_cursor.isNull(_cursorIndexOfWorkoutTypeId)) {
                        _tmpWorkoutTypeKey = null;
                     } else {
                        _tmpWorkoutTypeKey = _cursor.getString(_cursorIndexOfWorkoutTypeId);
                     }
                     if (_tmpWorkoutTypeKey != null) {
                        _collectionWorkoutType.put(_tmpWorkoutTypeKey, null);
                     }
                  }
                  // Rewinds to before the first row; without this, the second loop would start
                  // after the last row and return an empty list.
                  _cursor.moveToPosition(-1);
                  // The loaders must run between the two passes: they replace each key's null with
                  // the matching row, and a key with no row keeps null.
                  loadAssets(_collectionImage);
                  loadAssets(_collectionHeroImage);
                  loadVideos(_collectionHeroVideo);
                  loadWorkoutTypes(_collectionWorkoutType);
                  // Sized to the row count, because the second pass adds exactly one result for
                  // each row.
                  final List<FollowAlongWithAssetsAndType> _result = new ArrayList<>(_cursor.getCount());
                  while (_cursor.moveToNext()) {
                     final String _tmpId = _cursor.getString(_cursorIndexOfId);
                     final Long _tmpCreatedAtTimestamp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
                     final Date _tmpCreatedAt = DateConverter.timestampToDate(_tmpCreatedAtTimestamp);
                     final Date _tmpUpdatedAt = DateConverter.timestampToDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                     final String _tmpName = _cursor.getString(_cursorIndexOfName);
                     final String _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                     final String _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
                     final Date _tmpShowNewUntilDate = DateConverter.timestampToDate(_cursor.isNull(_cursorIndexOfShowNewUntilDate) ? null : _cursor.getLong(_cursorIndexOfShowNewUntilDate));
                     final String _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                     final int _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                     final int _tmpNumberOfRounds = _cursor.getInt(_cursorIndexOfNumberOfRounds);
                     final String _tmpRoundsData = _cursor.getString(_cursorIndexOfRoundsData);
                     final String _tmpRawIntensity = _cursor.isNull(_cursorIndexOfRawIntensity) ? null : _cursor.getString(_cursorIndexOfRawIntensity);
                     final String _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
                     final String _tmpHeroImageId = _cursor.getString(_cursorIndexOfHeroImageId);
                     final String _tmpHeroVideoId;
                     if (_cursor.isNull(_cursorIndexOfHeroVideoId)) {
                        _tmpHeroVideoId = null;
                     } else {
                        _tmpHeroVideoId = _cursor.getString(_cursorIndexOfHeroVideoId);
                     }
                     final String _tmpIntroVideoId = _cursor.getString(_cursorIndexOfIntroVideoId);
                     final String _tmpMainVideoId = _cursor.getString(_cursorIndexOfMainVideoId);
                     final String _tmpWorkoutTypeId;
                     if (_cursor.isNull(_cursorIndexOfWorkoutTypeId)) {
                        _tmpWorkoutTypeId = null;
                     } else {
                        _tmpWorkoutTypeId = _cursor.getString(_cursorIndexOfWorkoutTypeId);
                     }
                     final String _tmpAuthorId = _cursor.getString(_cursorIndexOfAuthorId);
                     final String _tmpEnvironment = _cursor.getString(_cursorIndexOfEnvironment);
                     final String _tmpBodyAreaData = _cursor.getString(_cursorIndexOfBodyArea);
                     final List<String> _tmpBodyArea = ListConverter.stringToList(_tmpBodyAreaData);
                     final List<String> _tmpEquipmentIds = ListConverter.stringToList(_cursor.getString(_cursorIndexOfEquipmentIds));
                     final List<String> _tmpEquipmentFilterIds = ListConverter.stringToList(_cursor.getString(_cursorIndexOfEquipmentFilterIds));
                     final List<String> _tmpExerciseImageIds = ListConverter.stringToList(_cursor.getString(_cursorIndexOfExerciseImageIds));
                     final List<String> _tmpWorkoutFormatIds = ListConverter.stringToList(_cursor.getString(_cursorIndexOfWorkoutFormatIds));
                     // The constructor arguments follow the same order as the columns of the
                     // table.
                     final FollowAlongWorkoutEntity _tmpWorkout = new FollowAlongWorkoutEntity(_tmpId, _tmpCreatedAt, _tmpUpdatedAt, _tmpName, _tmpSubtitle, _tmpOverview, _tmpShowNewUntilDate, _tmpLevel, _tmpDuration, _tmpNumberOfRounds,
                           _tmpRoundsData, _tmpRawIntensity, _tmpImageId, _tmpHeroImageId, _tmpHeroVideoId, _tmpIntroVideoId, _tmpMainVideoId, _tmpWorkoutTypeId, _tmpAuthorId, _tmpEnvironment,
                           _tmpBodyArea, _tmpEquipmentIds, _tmpEquipmentFilterIds, _tmpExerciseImageIds, _tmpWorkoutFormatIds);
                     // Looked up with the same column values used as keys in the first pass. A
                     // missing asset yields null here, and toFollowAlongPreview then returns null
                     // for that workout.
                     final AssetEntity _tmpImage = _collectionImage.get(_cursor.getString(_cursorIndexOfImageId));
                     final AssetEntity _tmpHeroImage = _collectionHeroImage.get(_cursor.getString(_cursorIndexOfHeroImageId));
                     final String _tmpHeroVideoKey;
                     if (_cursor.isNull(_cursorIndexOfHeroVideoId)) {
                        _tmpHeroVideoKey = null;
                     } else {
                        _tmpHeroVideoKey = _cursor.getString(_cursorIndexOfHeroVideoId);
                     }
                     // A workout without a hero video id gets null directly, without a map lookup;
                     // the workout type below is handled the same way.
                     final VideoEntity _tmpHeroVideo = _tmpHeroVideoKey != null ? _collectionHeroVideo.get(_tmpHeroVideoKey) : null;
                     final String _tmpWorkoutTypeKey;
                     if (_cursor.isNull(_cursorIndexOfWorkoutTypeId)) {
                        _tmpWorkoutTypeKey = null;
                     } else {
                        _tmpWorkoutTypeKey = _cursor.getString(_cursorIndexOfWorkoutTypeId);
                     }
                     final WorkoutTypeEntity _tmpWorkoutType = _tmpWorkoutTypeKey != null ? _collectionWorkoutType.get(_tmpWorkoutTypeKey) : null;
                     _result.add(new FollowAlongWithAssetsAndType(_tmpWorkout, _tmpImage, _tmpHeroImage, _tmpHeroVideo, _tmpWorkoutType));
                  }
                  // The transaction is marked successful only after every row is built; if an
                  // exception occurs, this step is skipped and endTransaction ends the transaction
                  // unsuccessfully.
                  _db.setTransactionSuccessful();
                  return _result;
               } finally {
                  // On success and on failure alike, the cursor is closed and the query statement
                  // is released; neither may be used after this point.
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               _db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public final Object loadImage(@NonNull String quoteId, @NonNull Continuation $completion) {
      // The id is bound to the single placeholder by QueryHelper.bindArgAndSignal, and Room
      // receives the CancellationSignal it returns. A WorkoutDetailsLoader given this DAO and the
      // statement runs in a transaction; the declared result is a FollowAlongWithAssetsAndType or
      // null.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DrataVioWorkout WHERE id = ?", 1);
      CancellationSignal _cancellationSignal = QueryHelper.bindArgAndSignal(_statement, 1, quoteId);
      return CoroutinesRoom.execute(this.database, true, _cancellationSignal, new WorkoutDetailsLoader(this, _statement), $completion);
   }

   @Override
   public final Object loadHeroVideo(@NonNull String quoteId, @NonNull Continuation $completion) {
      // The same single-row query as loadImage, but it runs outside a transaction with a
      // WorkoutLoader; the declared result is a FollowAlongWorkoutEntity or null.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DrataVioWorkout WHERE id = ?", 1);
      CancellationSignal _cancellationSignal = QueryHelper.bindArgAndSignal(_statement, 1, quoteId);
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new WorkoutLoader(this, _statement), $completion);
   }

   @Override
   public final Object deleteEntities(ArrayList workoutIds, Continuation __cont) {
      // Runs an InsertCallable built from this DAO and the given list, in a transaction, through
      // the same Room helper as insertEntities.
      return CoroutinesRoom.execute(this.database, true, new InsertCallable(this, workoutIds), __cont);
   }

   @Override
   public final Object syncChanges(DoubleBuffer changes, Continuation $completion) {
      // Overrides the base version so that the PlanWeekModel block runs inside one
      // withTransaction; the caller resumes only after that transaction ends. syncIfNotEmpty in
      // the base class reaches this override.
      return RoomDatabaseKt.withTransaction(this.database, new PlanWeekModel(this, changes), $completion);
   }

   /**
    * Replaces each null value in the map with the asset row whose id equals the key. An empty map
    * returns at once, without a query.
    */
   public final void loadAssets(@NonNull ArrayMap<String, AssetEntity> _map) {
      Set<String> _keySet = _map.keySet();
      if (_keySet.isEmpty()) {
         return;
      } else {
         // This keeps every statement within 999 bound arguments. RelationUtil splits the keys
         // into maps of up to 999, calls back for each, and copies the values back into this map;
         // 2500 keys become chunks of 999, 999 and 502.
         if (_map.size() > 999) {
            // Too many keys for one statement: fetch in chunks
            RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
               loadAssets(_tmpMap);
               return Unit.INSTANCE;
            });
         } else {
            // The four selected columns are read below by their position in this list (id,
            // createdAt, updatedAt, link), so this list and those reads must change together.
            StringBuilder _stringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
            int _inputSize = _keySet.size();
            // The statement holds one argument for each key, bound below in key-set order.
            RoomSQLiteQuery _stmt = ColorSpaceHelper.buildQuery(_inputSize, _stringBuilder, ")", _inputSize);
            int _argIndex = 1;

            for(String _item : _keySet) {
               _stmt.bindString(_argIndex, _item);
               ++_argIndex;
            }

            // When called from loadWorkouts, this query runs inside that method's open
            // transaction.
            Cursor _cursor = DBUtil.query(this.database, _stmt, false);

            try {
               // getColumnIndex returns -1 when the result has no id column; the loop is then
               // skipped and every value stays null.
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
               if (_itemKeyIndex != -1) {
                  while(_cursor.moveToNext()) {
                     String _key = _cursor.getString(_itemKeyIndex);
                     // Only keys that were asked for are replaced; ids with no stored asset keep
                     // their null value.
                     if (_map.containsKey(_key)) {
                        Long _tmp = null;
                        String _tmp_1 = _cursor.getString(0);
                        Long _tmp_2;
                        Date _tmp_3;
                        if (_cursor.isNull(1)) {
                           _tmp = null;
                        } else {
                           _tmp_2 = _cursor.getLong(1);
                           _tmp = _tmp_2;
                        }

                        _tmp_3 = DateConverter.timestampToDate(_tmp);
                        if (_cursor.isNull(2)) {
                           _tmp = null;
                        } else {
                           _tmp_2 = _cursor.getLong(2);
                           _tmp = _tmp_2;
                        }

                        // The AssetEntity is given the id, the link, then createdAt and updatedAt;
                        // each timestamp that is null becomes a null date.
                        _map.put(_key, new AssetEntity(_tmp_1, _cursor.getString(3), _tmp_3, DateConverter.timestampToDate(_tmp)));
                     }
                  }
                  return;
               }
            } finally {
               // Closes the cursor on every path, including an exception while reading rows.
               _cursor.close();
            }

         }
      }
   }

   /**
    * Fills the hero video map in the same way loadAssets fills the asset map: it returns early
    * when empty, splits the keys into chunks above 999, and leaves null for ids with no row.
    */
   public final void loadVideos(@NonNull ArrayMap<String, VideoEntity> _map) {
      Set<String> _keySet = _map.keySet();
      if (_keySet.isEmpty()) {
         return;
      } else {
         if (_map.size() > 999) {
            // Too many keys for one statement: fetch in chunks
            RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
               loadVideos(_tmpMap);
               return Unit.INSTANCE;
            });
         } else {
            // Reads six columns, in this order, by position: id, createdAt, updatedAt, link,
            // portraitLink, landscapeLink.
            StringBuilder _stringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink` FROM `Video` WHERE `id` IN (");
            int _inputSize = _keySet.size();
            RoomSQLiteQuery _stmt = ColorSpaceHelper.buildQuery(_inputSize, _stringBuilder, ")", _inputSize);
            int _argIndex = 1;

            for(String _item : _keySet) {
               _stmt.bindString(_argIndex, _item);
               ++_argIndex;
            }

            Cursor _cursor = DBUtil.query(this.database, _stmt, false);

            try {
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
               if (_itemKeyIndex != -1) {
                  while(_cursor.moveToNext()) {
                     String _key = _cursor.getString(_itemKeyIndex);
                     if (_map.containsKey(_key)) {
                        String _tmp = _cursor.getString(0);
                        // The same variable holds createdAt and then updatedAt; each value is
                        // converted to a date before the variable is reused.
                        Long _tmp_1 = _cursor.isNull(1) ? null : _cursor.getLong(1);
                        Date _tmp_2 = DateConverter.timestampToDate(_tmp_1);
                        _tmp_1 = _cursor.isNull(2) ? null : _cursor.getLong(2);
                        Date _tmp_3 = DateConverter.timestampToDate(_tmp_1);
                        String _tmp_4 = _cursor.getString(3);
                        // The portrait and landscape links are the only nullable text columns
                        // here; the main link is read without a null check.
                        String _tmp_5 = _cursor.isNull(4) ? null : _cursor.getString(4);
                        String _tmp_6 = _cursor.isNull(5) ? null : _cursor.getString(5);
                        // The VideoEntity arguments are ordered id, link, portrait link, landscape
                        // link, and then the two dates, which differs from the column order.
                        _map.put(_key, new VideoEntity(_tmp, _tmp_4, _tmp_5, _tmp_6, _tmp_2, _tmp_3));
                     }
                  }
                  return;
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }

   /**
    * Fills the workout type map using the same pattern as the other loaders; a workout with no
    * type id never adds a key, so it gets null without a query.
    */
   public final void loadWorkoutTypes(@NonNull ArrayMap<String, WorkoutTypeEntity> _map) {
      Set<String> _keySet = _map.keySet();
      if (_keySet.isEmpty()) {
         return;
      } else {
         if (_map.size() > 999) {
            // Too many keys for one statement: fetch in chunks
            RelationUtil.recursiveFetchArrayMap(_map, false, (_tmpMap) -> {
               loadWorkoutTypes(_tmpMap);
               return Unit.INSTANCE;
            });
         } else {
            // The five columns are read by position: id, createdAt, updatedAt, title, slug.
            StringBuilder _stringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`title`,`slug` FROM `WorkoutType` WHERE `id` IN (");
            int _inputSize = _keySet.size();
            RoomSQLiteQuery _stmt = ColorSpaceHelper.buildQuery(_inputSize, _stringBuilder, ")", _inputSize);
            int _argIndex = 1;

            for(String _item : _keySet) {
               _stmt.bindString(_argIndex, _item);
               ++_argIndex;
            }

            Cursor _cursor = DBUtil.query(this.database, _stmt, false);

            try {
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
               if (_itemKeyIndex != -1) {
                  while(_cursor.moveToNext()) {
                     String _key = _cursor.getString(_itemKeyIndex);
                     if (_map.containsKey(_key)) {
                        Long _tmp = null;
                        String _tmp_1 = _cursor.getString(0);
                        Long _tmp_2;
                        Date _tmp_3;
                        if (_cursor.isNull(1)) {
                           _tmp = null;
                        } else {
                           _tmp_2 = _cursor.getLong(1);
                           _tmp = _tmp_2;
                        }

                        _tmp_3 = DateConverter.timestampToDate(_tmp);
                        if (_cursor.isNull(2)) {
                           _tmp = null;
                        } else {
                           _tmp_2 = _cursor.getLong(2);
                           _tmp = _tmp_2;
                        }

                        // The WorkoutTypeEntity arguments are ordered id, createdAt, updatedAt,
                        // title, slug, matching the order of the columns.
                        _map.put(_key, new WorkoutTypeEntity(_tmp_1, _tmp_3, DateConverter.timestampToDate(_tmp), _cursor.getString(3), _cursor.getString(4)));
                     }
                  }
                  return;
               }
            } finally {
               _cursor.close();
            }

         }
      }
   }
}

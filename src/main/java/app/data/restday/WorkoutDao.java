/*
 * Room data access for rest days: it reads rows of the restday table by id, attaches each row's
 * asset from the ContentfulAssets table, and writes rows through an INSERT OR REPLACE adapter.
 * Suspending methods wrap their work in a Callable or action and hand it to CoroutinesRoom.execute
 * or withTransaction with the caller's Continuation. fetchEntities reads one cursor in two passes.
 * The first pass gathers image ids into an ArrayMap, populateAssets then fills that map, and the
 * second pass builds results that look up their asset in it. populateVideos does the same keyed
 * lookup against the Video table.
 */
package app.data.restday;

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


import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import asset.AssetEntity;
import app.author.ColorSpaceHelper;
import app.author.QueryHelper;
import app.contentsync.DoubleBuffer;
import converters.DateConverter;
import converters.ListConverter;
import app.followalong.hero.VideoEntity;
import app.media.TextBuilderHelper;
import app.scenarioteaser.ExecutorRegistration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class WorkoutDao extends RestDayStore {
  /**
   * The binding and reading code calls the static DateConverter methods. A null timestamp is bound
   * as SQL NULL, and a NULL column is handed to fromTimestamp as null.
   */
  public final DateConverter dateConverter = new DateConverter();
  /**
   * The workoutIds list is stored as one text column: fromList serializes it on write and toList
   * parses it back on read.
   */
  public final ListConverter listConverter = new ListConverter();
  /**
   * Every query, transaction and coroutine execution in this class runs against this database.
   */
  public final RoomDatabase database;
  public final EntityInsertionAdapter insertAdapter;

  /**
   * Binds entityId as the only placeholder and passes the CancellationSignal returned by
   * QueryHelper to CoroutinesRoom.execute. The true argument runs FindWorkoutTask inside a
   * transaction.
   */
  @Override
  public final Object fetchEntity(String entityId, Continuation continuation) {
    RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM restday WHERE id = ?", 1);
    CancellationSignal cancellationSignal = QueryHelper.bindArgAndSignal(sqlQuery, 1, entityId);
    final WorkoutDao wrapper = this;
    FindWorkoutTask findWorkoutTask = new FindWorkoutTask(wrapper, sqlQuery);
    return CoroutinesRoom.execute(database, true, cancellationSignal, findWorkoutTask, continuation);
  }

  /**
   * Builds one IN list with a placeholder per id and binds the ids in list order starting at index
   * 1, since SQLite parameters are 1-based. Duplicate ids each get a placeholder but match the
   * same row, which comes back once.
   */
  @Override
  public final Object fetchEntities(List<String> workoutIds, Continuation<? super List<RestDayAndAssets>> continuation) {
    StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM restday WHERE id in (");
    // The returned count becomes the query's argument count, so it must equal the number of ids
    // bound below.
    int argsCount = ExecutorRegistration.appendPlaceholders(workoutIds, stringBuilder, ")");
    final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(stringBuilder.toString(), argsCount);
    int argIndex = 1;
    for (String str : workoutIds) {
      sqlQuery.bindString(argIndex, str);
      argIndex++;
    }
    CancellationSignal cancellationSignal = new CancellationSignal();
    final WorkoutDao workoutDao = this;
    Callable<List<RestDayAndAssets>> callable = new Callable<List<RestDayAndAssets>>() {
      @Override // java.util.concurrent.Callable
      public List<RestDayAndAssets> call() {
        // Keeps the restday read and the asset lookup in populateAssets inside one transaction. It
        // is marked successful only after every row is built, and endTransaction in the outer
        // finally runs even if reading throws.
        workoutDao.database.beginTransaction();
        try {
          Cursor query = DBUtil.query(workoutDao.database, sqlQuery, true);
          try {
            // Columns are resolved by name once, so their order in the table does not matter; a
            // missing column throws before any row is read.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(query, "id");
            int cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
            int cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(query, "name");
            int cursorIndexOfOverview = CursorUtil.getColumnIndexOrThrow(query, "overview");
            int cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(query, "tagline");
            int cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(query, "tag");
            int cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(query, "imageId");
            int cursorIndexOfHeroImageId = CursorUtil.getColumnIndexOrThrow(query, "heroImageId");
            int cursorIndexOfHeroVideoId = CursorUtil.getColumnIndexOrThrow(query, "heroVideoId");
            int cursorIndexOfWorkoutIds = CursorUtil.getColumnIndexOrThrow(query, "workoutIds");
            int cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(query, "authorId");
            int cursorIndexOfCtaText = CursorUtil.getColumnIndexOrThrow(query, "ctaText");
            int cursorIndexOfCtaLink = CursorUtil.getColumnIndexOrThrow(query, "ctaLink");
            // In the first pass each row's imageId becomes a key with a null value, so duplicates
            // collapse. For example, image ids a, a, b give two keys and one asset query with two
            // placeholders.
            ArrayMap<String, AssetEntity> arrayMap = new ArrayMap<>();
            while (query.moveToNext()) {
              arrayMap.put(query.getString(cursorIndexOfImageId), null);
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0.
            query.moveToPosition(-1);
            // Replaces the null values with AssetEntity objects for ids found in ContentfulAssets;
            // ids with no asset row stay mapped to null.
            workoutDao.populateAssets(arrayMap);
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
              String id = query.getString(cursorIndexOfId);
              // Nullable columns are checked with isNull before reading. name, overview, imageId
              // and heroImageId are read with getString directly.
              Long createdAtMillis = query.isNull(cursorIndexOfCreatedAt) ? null : Long.valueOf(query.getLong(cursorIndexOfCreatedAt));
              workoutDao.dateConverter.getClass();
              Date createdAt = DateConverter.fromTimestamp(createdAtMillis);
              Date updatedAt = DateConverter.fromTimestamp(query.isNull(cursorIndexOfUpdatedAt) ? null : Long.valueOf(query.getLong(cursorIndexOfUpdatedAt)));
              String name = query.getString(cursorIndexOfName);
              String overview = query.getString(cursorIndexOfOverview);
              String tagline = query.isNull(cursorIndexOfTagline) ? null : query.getString(cursorIndexOfTagline);
              String tag = query.isNull(cursorIndexOfTag) ? null : query.getString(cursorIndexOfTag);
              String imageId = query.getString(cursorIndexOfImageId);
              String heroImageId = query.getString(cursorIndexOfHeroImageId);
              String heroVideoId = query.isNull(cursorIndexOfHeroVideoId) ? null : query.getString(cursorIndexOfHeroVideoId);
              List<String> workoutIdList = ListConverter.toList(query.getString(cursorIndexOfWorkoutIds));
              String authorId = query.isNull(cursorIndexOfAuthorId) ? null : query.getString(cursorIndexOfAuthorId);
              String ctaText = query.isNull(cursorIndexOfCtaText) ? null : query.getString(cursorIndexOfCtaText);
              // Pairs each entity with the asset looked up by its imageId, which is null when
              // populateAssets found no matching row.
              arrayList.add(new RestDayAndAssets(new RestDayEntity(id, createdAt, updatedAt, name, overview, tagline, tag, imageId, heroImageId, heroVideoId, workoutIdList, authorId, ctaText, query.isNull(cursorIndexOfCtaLink) ? null : query.getString(cursorIndexOfCtaLink)), arrayMap.get(query.getString(cursorIndexOfImageId))));
            }
            workoutDao.database.setTransactionSuccessful();
            return arrayList;
          } finally {
            query.close();
            // The cursor is closed and the query released before the outer finally ends the
            // transaction, whether or not a row failed to convert.
            sqlQuery.release();
          }
        } finally {
          workoutDao.database.endTransaction();
        }
      }
    };
    return CoroutinesRoom.execute(database, true, cancellationSignal, callable, continuation);
  }

  /**
   * Builds and binds the same SELECT ... WHERE id IN query as fetchEntities. It then hands that
   * query to LoadWorkoutsTask, run in a transaction with a fresh CancellationSignal.
   */
  @Override
  public final Object removeEntities(List workoutIds, Continuation getRestDaysContinuation) {
    StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM restday WHERE id in (");
    int argsCount = ExecutorRegistration.appendPlaceholders(workoutIds, stringBuilder, ")");
    final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(stringBuilder.toString(), argsCount);
    int argIndex = 1;
    for (String str : (List<String>) workoutIds) {
      sqlQuery.bindString(argIndex, str);
      argIndex++;
    }
    CancellationSignal cancellationSignal = new CancellationSignal();
    final WorkoutDao workoutDao = this;
    LoadWorkoutsTask loadWorkoutsTask = new LoadWorkoutsTask(workoutDao, sqlQuery);
    return CoroutinesRoom.execute(database, true, cancellationSignal, loadWorkoutsTask, getRestDaysContinuation);
  }

  /**
   * Wraps the list in InsertListTask and runs it in a transaction; this execute overload takes no
   * CancellationSignal.
   */
  @Override
  public final Object saveAssets(ArrayList list, Continuation callback) {
    InsertListTask insertListTask = new InsertListTask(this, list);
    return CoroutinesRoom.execute(database, true, insertListTask, callback);
  }

  /**
   * Same pattern as saveAssets, with DeleteRestDaysTask over the given list.
   */
  @Override
  public final Object saveEntities(ArrayList list, Continuation callback) {
    DeleteRestDaysTask deleteRestDaysTask = new DeleteRestDaysTask(this, list);
    return CoroutinesRoom.execute(database, true, deleteRestDaysTask, callback);
  }

  /**
   * Only the database is supplied. Both converters are created by field initializers before this
   * body runs, so the adapter's bind can use them through the enclosing instance.
   */
  public WorkoutDao(@NonNull RoomDatabase database2) {
    database = database2;
    insertAdapter = new EntityInsertionAdapter(database2) {
      @Override
      @NonNull
      public final String createQuery() {
        // The restday queries above name this table in lower case, and SQLite table names are
        // case-insensitive. OR REPLACE deletes a row that conflicts with a uniqueness constraint
        // and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `RestDay` (`id`,`createdAt`,`updatedAt`,`name`,`overview`,`tagline`,`tag`,`imageId`,`heroImageId`,`heroVideoId`,`workoutIds`,`authorId`,`ctaText`,`ctaLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object item) {
        // Parameter positions 1 to 14 follow the column list in createQuery. Nullable fields bind
        // NULL explicitly, while id, name, overview, imageId, heroImageId and the serialized
        // workoutIds go straight to bindString.
        RestDayEntity entity = (RestDayEntity) item;
        statement.bindString(1, entity.getId());
        dateConverter.getClass();
        Long createdAtMillis = DateConverter.toTimestamp(entity.getCreatedAt());
        if (createdAtMillis == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, createdAtMillis.longValue());
        }
        dateConverter.getClass();
        Long updatedAtMillis = DateConverter.toTimestamp(entity.getUpdatedAt());
        if (updatedAtMillis == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, updatedAtMillis.longValue());
        }
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getOverview());
        if (entity.getTagline() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTagline());
        }
        if (entity.getTag() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTag());
        }
        statement.bindString(8, entity.getImageId());
        statement.bindString(9, entity.getHeroImageId());
        if (entity.getHeroVideoId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getHeroVideoId());
        }
        listConverter.getClass();
        statement.bindString(11, ListConverter.fromList(entity.getWorkoutIds()));
        if (entity.getAuthorId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAuthorId());
        }
        if (entity.getCtaText() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCtaText());
        }
        if (entity.getCtaLink() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCtaLink());
        }
      }
    };
  }

  /**
   * Fills the values of an ArrayMap keyed by Video id. The keys present on entry decide what is
   * queried, and a key with no matching row keeps its existing value.
   */
  public final void populateVideos(@NonNull ArrayMap<String, VideoEntity> map) {
    DateConverter dateConverter2 = dateConverter;
    Set<String> keySet = map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: let the relation helper split them into batches
    if (map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(map, false, new DelegatingVideoFunction(0, this));
      return;
    }
    // Columns are read by position below, so this select order (id, createdAt, updatedAt, link,
    // portraitLink, landscapeLink) must match indices 0 to 5.
    StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink` FROM `Video` WHERE `id` IN (");
    int size = keySet.size();
    final RoomSQLiteQuery sqlQuery = ColorSpaceHelper.buildQuery(size, stringBuilder, ")", size);
    int argIndex = 1;
    for (String str : keySet) {
      sqlQuery.bindString(argIndex, str);
      argIndex++;
    }
    Cursor query = DBUtil.query(database, sqlQuery, false);
    try {
      int cursorIdIndex = CursorUtil.getColumnIndex(query, "id");
      // Without an id column no row can be matched, so the map is left as it was; the finally
      // block still closes the cursor.
      if (cursorIdIndex == -1) {
        return;
      }
      while (query.moveToNext()) {
        String key = query.getString(cursorIdIndex);
        // Only keys the caller asked for are written, so the map never gains new keys; put on an
        // existing key just replaces its value.
        if (map.containsKey(key)) {
          String id = query.getString(0);
          Long createdAtMillis = query.isNull(1) ? null : Long.valueOf(query.getLong(1));
          dateConverter2.getClass();
          Date createdAt = DateConverter.fromTimestamp(createdAtMillis);
          Date updatedAt = DateConverter.fromTimestamp(query.isNull(2) ? null : Long.valueOf(query.getLong(2)));
          String link = query.getString(3);
          String portraitLink = query.isNull(4) ? null : query.getString(4);
          String landscapeLink = query.isNull(5) ? null : query.getString(5);
          map.put(key, new VideoEntity(id, link, portraitLink, landscapeLink, createdAt, updatedAt));
        }
      }
    } finally {
      query.close();
    }
  }

  /**
   * Same lookup as populateVideos, run against ContentfulAssets with four columns read by
   * position: id, createdAt, updatedAt and link. fetchEntities calls it with image ids mapped to
   * null.
   */
  public final void populateAssets(@NonNull ArrayMap<String, AssetEntity> map) {
    DateConverter dateConverter2 = dateConverter;
    Set<String> keySet = map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: let the relation helper split them into batches
    if (map.size() > 999) {
      // Each batch re-enters this method through DelegatingFunction1 case 0, so every batch takes
      // the single-query path below.
      RelationUtil.recursiveFetchArrayMap(map, false, new DelegatingFunction1(0, this));
      return;
    }
    StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
    int size = keySet.size();
    final RoomSQLiteQuery sqlQuery = ColorSpaceHelper.buildQuery(size, stringBuilder, ")", size);
    int argIndex = 1;
    for (String str : keySet) {
      sqlQuery.bindString(argIndex, str);
      argIndex++;
    }
    Cursor query = DBUtil.query(database, sqlQuery, false);
    try {
      int cursorIdIndex = CursorUtil.getColumnIndex(query, "id");
      if (cursorIdIndex == -1) {
        return;
      }
      while (query.moveToNext()) {
        String key = query.getString(cursorIdIndex);
        if (map.containsKey(key)) {
          String id = query.getString(0);
          Long createdAtMillis = query.isNull(1) ? null : Long.valueOf(query.getLong(1));
          dateConverter2.getClass();
          Date createdAt = DateConverter.fromTimestamp(createdAtMillis);
          Date updatedAt = DateConverter.fromTimestamp(query.isNull(2) ? null : Long.valueOf(query.getLong(2)));
          // The asset's link is the fourth selected column, index 3.
          map.put(key, new AssetEntity(id, query.getString(3), createdAt, updatedAt));
        }
      }
    } finally {
      query.close();
    }
  }

  /**
   * Runs DispatchingAction(0, this, doubleBuffer) as a block inside Room's withTransaction, so its
   * work commits or rolls back as a whole. The result is delivered through saveContinuation.
   */
  @Override
  public final Object sync(DoubleBuffer doubleBuffer, Continuation saveContinuation) {
    final WorkoutDao wrapper = this;
    DispatchingAction dispatchingAction = new DispatchingAction(0, wrapper, doubleBuffer);
    RoomDatabase database2 = database;
    return RoomDatabaseKt.withTransaction(database2, dispatchingAction, saveContinuation);
  }
}

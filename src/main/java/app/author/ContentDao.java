/*
 * Room data access for the author table, plus two lookups that fill relation maps. Each read
 * method acquires a RoomSQLiteQuery, binds its arguments by 1-based position, and passes it to
 * CoroutinesRoom.execute together with a result-mapping callable, a new CancellationSignal and the
 * caller's Continuation; execute's return value is handed back unchanged. Writes go through the
 * insertion adapter built in the constructor, either wrapped by TransactionCallable or run from
 * the sync path under RoomDatabaseKt.withTransaction. populateAssets and populateVideos take a map
 * keyed by id and replace the value of each key found with the row loaded for it.
 */
package app.author;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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
import app.scenarioteaser.ExecutorRegistration;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class ContentDao extends AuthorSyncer {
  /**
   * Shared by every query and transaction here; TransactionCallable reads it directly to open and
   * close its own transaction.
   */
  public final RoomDatabase database;
  /**
   * Reached from TransactionCallable, which calls insert on it inside that callable's transaction.
   */
  public final EntityInsertionAdapter<AuthorEntity> insertionAdapter;
  public final DateConverter timeConverter = new DateConverter();
  public final ListConverter listConverter = new ListConverter();

  public ContentDao(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AuthorEntity>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing one on a unique or primary key
        // overwrite it, so inserting the same author again acts as an upsert. bind below fills the
        // fifteen placeholders in this column order.
        return "INSERT OR REPLACE INTO `Author` (`id`,`createdAt`,`updatedAt`,`authorType`,`name`,`shortName`,`summary`,`about`,`imageId`,`heroImageId`,`heroVideoId`,`specialisms`,`links`,`planIds`,`workoutIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AuthorEntity authorEntity) {
        // Indices are 1-based and follow the column list of createQuery, so changing one means
        // changing the other to match.
        statement.bindString(1, authorEntity.getId());
        // Dates are stored as the Long from DateConverter.toTimestamp, and a null result is bound
        // as SQL NULL instead of a number.
        final Long createdAtMillis = DateConverter.toTimestamp(authorEntity.getCreatedAt());
        if (createdAtMillis == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, createdAtMillis);
        }
        final Long updatedAtMillis = DateConverter.toTimestamp(authorEntity.getUpdatedAt());
        if (updatedAtMillis == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, updatedAtMillis);
        }
        // Columns bound with bindString and no null check are expected to be non-null; only
        // createdAt, updatedAt, summary and heroVideoId can be stored as NULL.
        statement.bindString(4, authorEntity.getAuthorType());
        statement.bindString(5, authorEntity.getName());
        statement.bindString(6, authorEntity.getShortName());
        if (authorEntity.getSummary() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, authorEntity.getSummary());
        }
        statement.bindString(8, authorEntity.getAbout());
        statement.bindString(9, authorEntity.getImageId());
        statement.bindString(10, authorEntity.getHeroImageId());
        if (authorEntity.getHeroVideoId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, authorEntity.getHeroVideoId());
        }
        // ListConverter.fromList turns each list field into a single string column before it is
        // bound.
        final String specialisms = ListConverter.fromList(authorEntity.getSpecialisms());
        statement.bindString(12, specialisms);
        statement.bindString(13, ListConverter.fromList(authorEntity.getLinks()));
        statement.bindString(14, ListConverter.fromList(authorEntity.getPlanIds()));
        statement.bindString(15, ListConverter.fromList(authorEntity.getWorkoutIds()));
      }
    };
  }

  @Override
  public final Object deleteAuthors(List arrayList, Continuation pillarsContinuation) {
    // The list goes to PlanDataModel, and the true flag makes CoroutinesRoom run that callable
    // inside a transaction.
    final PlanDataModel callable = new PlanDataModel(this, arrayList);
    return CoroutinesRoom.execute(this.database, true, callable, pillarsContinuation);
  }

  @Override
  public final Object saveAsset(Continuation pillarsContinuation) {
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM author", 0);
    // Loads every author row, and the true flag runs the mapping callable inside a transaction.
    return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new AuthorListWithRelationsQuery(this, acquire), pillarsContinuation);
  }

  @Override
  public final Object saveImage(final String communityWorkoutId, final Continuation pillarsContinuation) {
    // The same term fills all three placeholders, so a row matches when name, about or the stored
    // specialisms string contains it anywhere. For example, 'yoga' matches the name 'Hot Yoga',
    // because SQLite's LIKE ignores ASCII case.
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM author WHERE (name LIKE '%' || ? || '%' OR about LIKE '%' || ? || '%' OR specialisms LIKE '%' || ? || '%')", 3);
    acquire.bindString(1, communityWorkoutId);
    acquire.bindString(2, communityWorkoutId);
    acquire.bindString(3, communityWorkoutId);
    final CancellationSignal signal = new CancellationSignal();
    final AuthorListQuery callable = new AuthorListQuery(this, acquire);
    return CoroutinesRoom.execute(this.database, true, signal, callable, pillarsContinuation);
  }

  @Override
  public final Object saveHeroImage(final String s, Continuation continuation) {
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM author WHERE id = ?", 1);
    // Binds the id to placeholder 1 and gets a new CancellationSignal in one call.
    final CancellationSignal signal = QueryHelper.bindArgAndSignal(acquire, 1, s);
    // Unlike the other reads, this one passes false, so the single-row lookup runs without a
    // transaction.
    return CoroutinesRoom.execute(this.database, false, signal, new FirstAuthorQuery(this, acquire), continuation);
  }

  @Override
  public final Object saveHeroVideo(final String s, Continuation continuation) {
    final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM author WHERE id = ?", 1);
    return CoroutinesRoom.execute(this.database, true, QueryHelper.bindArgAndSignal(acquire, 1, s), new FirstAuthorWithRelationsQuery(this, acquire), continuation);
  }

  @Override
  public final Object deleteStaleAuthors(final List list, final Continuation continuationImpl) {
    final StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM author WHERE id in (");
    // The helper's return value is used as the argument count, so it must equal list.size() for
    // the loop below to fill every placeholder.
    final int argCount = ExecutorRegistration.appendPlaceholders(list, newStringBuilder, ")");
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(newStringBuilder.toString(), argCount);
    int index = 1;
    // Elements are cast to String and bound in list order from index 1; for example, ids [a, b]
    // bind a to 1 and b to 2.
    for (final String s : (List<String>) list) {
      query.bindString(index, s);
      ++index;
    }
    return CoroutinesRoom.execute(this.database, true, new CancellationSignal(), new AuthorListQuery(this, query), continuationImpl);
  }

  @Override
  public final Object upsertAuthors(final List list, final Continuation syncContinuation) {
    // The callable inserts the whole list through the adapter inside its own begin/end transaction
    // block.
    return CoroutinesRoom.execute(this.database, true, new TransactionCallable(this, list), syncContinuation);
  }

  @Override
  public final Object runSync(final DoubleBuffer doubleBuffer, final Continuation saveContinuation) {
    // withTransaction runs ContentQueryFunction, and through it AuthorSyncer.syncAuthors, as one
    // transaction; if that call throws, its writes are rolled back.
    return RoomDatabaseKt.withTransaction(this.database, new ContentQueryFunction(this, doubleBuffer), saveContinuation);
  }

  /**
   * Keys found in ContentfulAssets end up mapped to a new AssetEntity, and keys with no row keep
   * their old value. An empty map returns at once without any query.
   */
  public final void populateAssets(@NonNull final ArrayMap<String, AssetEntity> arrayMap) {
    final java.util.Set<String> keySet = arrayMap.keySet();
    final ArrayMap outerMap = arrayMap;
    if (outerMap.isEmpty()) {
      return;
    }
    // Large key sets are fetched in smaller batches.
    if (arrayMap.size() > 999) {
      // 999 is SQLite's default limit on bind variables. RelationUtil splits the map into sub-maps
      // below that limit and hands each one to the callback, so the query below is skipped.
      RelationUtil.recursiveFetchArrayMap(arrayMap, false, new EditPlanEmptyCallback(0, this));
      return;
    }
    // Cursor columns are read by position below, so the order of this select list (id, createdAt,
    // updatedAt, link) must stay in step with those indices.
    final StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
    final int size = outerMap.size();
    // Appends size '?' placeholders and the closing parenthesis, then acquires the query with size
    // arguments; for example, three keys give IN (?,?,?).
    final RoomSQLiteQuery query = ColorSpaceHelper.buildQuery(size, newStringBuilder, ")", size);
    final Iterator iterator = keySet.iterator();
    int index = 1;
    while (iterator.hasNext()) {
      query.bindString(index, (String) iterator.next());
      ++index;
    }
    final Cursor cursor = DBUtil.query(this.database, query, false);
    try {
      int keyIndex;
      // Without an id column no row can be matched to a key. Returning here still runs the finally
      // block, so the cursor is closed.
      if ((keyIndex = CursorUtil.getColumnIndex(cursor, "id")) == -1) {
        return;
      }
      while (cursor.moveToNext()) {
        final String key = cursor.getString(keyIndex);
        // Rows whose id is not a requested key are ignored, and a matching row replaces that key's
        // current value.
        if (arrayMap.containsKey(key)) {
          final String id = cursor.getString(0);
          Long createdAtMillis;
          // isNull is checked first so that a NULL timestamp reaches DateConverter as null rather
          // than as a number.
          if (cursor.isNull(1)) {
            createdAtMillis = null;
          } else {
            createdAtMillis = cursor.getLong(1);
          }
          final Date createdAt = DateConverter.fromTimestamp(createdAtMillis);
          Long updatedAtMillis;
          if (cursor.isNull(2)) {
            updatedAtMillis = null;
          } else {
            updatedAtMillis = cursor.getLong(2);
          }
          final Date updatedAt = DateConverter.fromTimestamp(updatedAtMillis);
          final String link = cursor.getString(3);
          arrayMap.put(key, new AssetEntity(id, link, createdAt, updatedAt));
        }
      }
    } finally {
      cursor.close();
    }
  }

  /**
   * Does the same lookup as populateAssets, against the Video table, with two extra nullable link
   * columns.
   */
  public final void populateVideos(@NonNull final ArrayMap<String, VideoEntity> arrayMap) {
    final java.util.Set<String> keySet = arrayMap.keySet();
    final ArrayMap outerMap = arrayMap;
    if (outerMap.isEmpty()) {
      return;
    }
    // Large key sets are fetched in smaller batches.
    if (arrayMap.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(arrayMap, false, new EditPlanTitleCallback(0, this));
      return;
    }
    final StringBuilder newStringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink` FROM `Video` WHERE `id` IN (");
    final int size = outerMap.size();
    final RoomSQLiteQuery query = ColorSpaceHelper.buildQuery(size, newStringBuilder, ")", size);
    final Iterator iterator = keySet.iterator();
    int index = 1;
    while (iterator.hasNext()) {
      query.bindString(index, (String) iterator.next());
      ++index;
    }
    final Cursor cursor = DBUtil.query(this.database, query, false);
    try {
      int keyIndex;
      if ((keyIndex = CursorUtil.getColumnIndex(cursor, "id")) == -1) {
        return;
      }
      while (cursor.moveToNext()) {
        final String key = cursor.getString(keyIndex);
        if (arrayMap.containsKey(key)) {
          final String id = cursor.getString(0);
          Long createdAtMillis;
          if (cursor.isNull(1)) {
            createdAtMillis = null;
          } else {
            createdAtMillis = cursor.getLong(1);
          }
          final Date createdAt = DateConverter.fromTimestamp(createdAtMillis);
          Long updatedAtMillis;
          if (cursor.isNull(2)) {
            updatedAtMillis = null;
          } else {
            updatedAtMillis = cursor.getLong(2);
          }
          final Date updatedAt = DateConverter.fromTimestamp(updatedAtMillis);
          final String link = cursor.getString(3);
          // portraitLink and landscapeLink may be NULL and stay null in that case, while link is
          // read without that check.
          String portraitLink;
          if (cursor.isNull(4)) {
            portraitLink = null;
          } else {
            portraitLink = cursor.getString(4);
          }
          String landscapeLink;
          if (cursor.isNull(5)) {
            landscapeLink = null;
          } else {
            landscapeLink = cursor.getString(5);
          }
          // The constructor takes the links before the dates, an order that differs from the
          // select list.
          arrayMap.put(key, new VideoEntity(id, link, portraitLink, landscapeLink, createdAt, updatedAt));
        }
      }
    } finally {
      cursor.close();
    }
  }
}

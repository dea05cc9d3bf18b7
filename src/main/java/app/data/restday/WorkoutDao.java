package app.data.restday;

import B3.B_2;
import B3.D_2;
import B3.F_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.assets.AssetEntity;
import app.author.ColorSpaceHelper;
import app.author.QueryHelper;
import app.contentsync.DoubleBuffer;
import app.contentsync.SaveContinuation;
import app.converters.DateConverter;
import app.converters.ListConverter;
import app.dratavio.hero.VideoEntity;
import app.media.TextBuilderHelper;
import app.restday.GetRestDaysContinuation;
import app.garvovio.ExecutorRegistration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Reads and writes restday rows; asset and video rows are looked up by id in a separate IN query
 * and attached afterwards.
 */
public final class WorkoutDao extends RestDayStore {
  public final DateConverter dateConverter = new DateConverter();
  public final ListConverter listConverter = new ListConverter();
  public final B_2 database;
  public final B3.k_2 insertAdapter;

  @Override
  public final Object fetchEntity(String entityId, FetchRestDayContinuation continuation) {
    // One placeholder, bound to entityId on the next line.
    F_2 sqlQuery = F_2.i(1, "SELECT * FROM restday WHERE id = ?");
    CancellationSignal cancellationSignal = QueryHelper.bindArgAndSignal(sqlQuery, 1, entityId);
    final WorkoutDao wrapper = this;
    FindWorkoutTask findWorkoutTask = new FindWorkoutTask(wrapper, sqlQuery);
    return B3.f_2.b(database, true, cancellationSignal, findWorkoutTask, continuation);
  }

  @Override
  public final Object fetchEntities(List<String> workoutIds, Hl.a_2<? super List<RestDayAndAssets>> continuation) {
    StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM restday WHERE id in (");
    int argsCount = ExecutorRegistration.appendPlaceholders(workoutIds, stringBuilder, ")");
    final F_2 sqlQuery = F_2.i(argsCount, stringBuilder.toString());
    // Placeholder positions are 1-based, so the i-th id goes to position i.
    int argIndex = 1;
    for (String str : workoutIds) {
      sqlQuery.r0(argIndex, str);
      argIndex++;
    }
    CancellationSignal cancellationSignal = new CancellationSignal();
    final WorkoutDao workoutDao = this;
    Callable<List<RestDayAndAssets>> callable = new Callable<List<RestDayAndAssets>>() {
      @Override // java.util.concurrent.Callable
      public List<RestDayAndAssets> call() {
        workoutDao.database.c();
        try {
          Cursor query = D3.b_2.b(workoutDao.database, sqlQuery, true);
          try {
            int cursorIndexOfId = D3.a_2.b(query, "id");
            int cursorIndexOfCreatedAt = D3.a_2.b(query, "createdAt");
            int cursorIndexOfUpdatedAt = D3.a_2.b(query, "updatedAt");
            int cursorIndexOfName = D3.a_2.b(query, "name");
            int cursorIndexOfOverview = D3.a_2.b(query, "overview");
            int cursorIndexOfTagline = D3.a_2.b(query, "tagline");
            int cursorIndexOfTag = D3.a_2.b(query, "tag");
            int cursorIndexOfImageId = D3.a_2.b(query, "imageId");
            int cursorIndexOfHeroImageId = D3.a_2.b(query, "heroImageId");
            int cursorIndexOfHeroVideoId = D3.a_2.b(query, "heroVideoId");
            int cursorIndexOfWorkoutIds = D3.a_2.b(query, "workoutIds");
            int cursorIndexOfAuthorId = D3.a_2.b(query, "authorId");
            int cursorIndexOfCtaText = D3.a_2.b(query, "ctaText");
            int cursorIndexOfCtaLink = D3.a_2.b(query, "ctaLink");
            // Keyed by imageId, so rows sharing an image cause one lookup and share one
            // AssetEntity.
            w.a_2<String, AssetEntity> arrayMap = new w.a_2<>();
            while (query.moveToNext()) {
              arrayMap.put(query.getString(cursorIndexOfImageId), null);
            }
            // Rewinds to before the first row so the second loop sees every row again; without it
            // that loop would read nothing.
            query.moveToPosition(-1);
            // Fills the map values in place; an imageId with no ContentfulAssets row keeps null,
            // giving a RestDayAndAssets with a null asset.
            workoutDao.populateAssets(arrayMap);
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
              String id = query.getString(cursorIndexOfId);
              // isNull is checked first so a NULL column yields a null Date rather than whatever
              // getLong returns for NULL.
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
              // workoutIds is held in one string column and turned back into a list here, the
              // inverse of ListConverter.fromList in the insert adapter.
              List<String> workoutIdList = ListConverter.toList(query.getString(cursorIndexOfWorkoutIds));
              String authorId = query.isNull(cursorIndexOfAuthorId) ? null : query.getString(cursorIndexOfAuthorId);
              String ctaText = query.isNull(cursorIndexOfCtaText) ? null : query.getString(cursorIndexOfCtaText);
              arrayList.add(new RestDayAndAssets(new RestDayEntity(id, createdAt, updatedAt, name, overview, tagline, tag, imageId, heroImageId, heroVideoId, workoutIdList, authorId, ctaText, query.isNull(cursorIndexOfCtaLink) ? null : query.getString(cursorIndexOfCtaLink)), arrayMap.get(query.getString(cursorIndexOfImageId))));
            }
            // Reached only after every row was read without throwing; the finally blocks below run
            // either way.
            workoutDao.database.q();
            return arrayList;
          } finally {
            query.close();
            sqlQuery.j();
          }
        } finally {
          workoutDao.database.l();
        }
      }
    };
    return B3.f_2.b(database, true, cancellationSignal, callable, continuation);
  }

  @Override
  public final Object removeEntities(List workoutIds, GetRestDaysContinuation getRestDaysContinuation) {
    StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT * FROM restday WHERE id in (");
    int argsCount = ExecutorRegistration.appendPlaceholders(workoutIds, stringBuilder, ")");
    final F_2 sqlQuery = F_2.i(argsCount, stringBuilder.toString());
    int argIndex = 1;
    for (String str : (List<String>) workoutIds) {
      sqlQuery.r0(argIndex, str);
      argIndex++;
    }
    CancellationSignal cancellationSignal = new CancellationSignal();
    final WorkoutDao workoutDao = this;
    LoadWorkoutsTask loadWorkoutsTask = new LoadWorkoutsTask(workoutDao, sqlQuery);
    return B3.f_2.b(database, true, cancellationSignal, loadWorkoutsTask, getRestDaysContinuation);
  }

  @Override
  public final Object saveAssets(ArrayList list, Callback callback) {
    InsertListTask insertListTask = new InsertListTask(this, list);
    return B3.f_2.a(database, insertListTask, callback);
  }

  @Override
  public final Object saveEntities(ArrayList list, Callback callback) {
    DeleteRestDaysTask deleteRestDaysTask = new DeleteRestDaysTask(this, list);
    return B3.f_2.a(database, deleteRestDaysTask, callback);
  }

  public WorkoutDao(@NonNull B_2 database2) {
    database = database2;
    insertAdapter = new B3.k_2(database2) {
      @Override
      @NonNull
      public final String b() {
        // The column order here fixes bind positions 1 to 14 in d(); change both together. With OR
        // REPLACE, a row that conflicts on a unique key is replaced rather than rejected.
        return "INSERT OR REPLACE INTO `RestDay` (`id`,`createdAt`,`updatedAt`,`name`,`overview`,`tagline`,`tag`,`imageId`,`heroImageId`,`heroVideoId`,`workoutIds`,`authorId`,`ctaText`,`ctaLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void d(@NonNull G3.f_2 statement, @NonNull Object item) {
        RestDayEntity entity = (RestDayEntity) item;
        statement.r0(1, entity.getId());
        dateConverter.getClass();
        Long createdAtMillis = DateConverter.toTimestamp(entity.getCreatedAt());
        // A null date is stored as NULL, not 0, which the isNull checks on read rely on.
        if (createdAtMillis == null) {
          statement.U0(2);
        } else {
          statement.G0(2, createdAtMillis.longValue());
        }
        dateConverter.getClass();
        Long updatedAtMillis = DateConverter.toTimestamp(entity.getUpdatedAt());
        if (updatedAtMillis == null) {
          statement.U0(3);
        } else {
          statement.G0(3, updatedAtMillis.longValue());
        }
        // name, overview, imageId and heroImageId are bound with no null branch, unlike the
        // optional fields.
        statement.r0(4, entity.getName());
        statement.r0(5, entity.getOverview());
        if (entity.getTagline() == null) {
          statement.U0(6);
        } else {
          statement.r0(6, entity.getTagline());
        }
        if (entity.getTag() == null) {
          statement.U0(7);
        } else {
          statement.r0(7, entity.getTag());
        }
        statement.r0(8, entity.getImageId());
        statement.r0(9, entity.getHeroImageId());
        if (entity.getHeroVideoId() == null) {
          statement.U0(10);
        } else {
          statement.r0(10, entity.getHeroVideoId());
        }
        listConverter.getClass();
        statement.r0(11, ListConverter.fromList(entity.getWorkoutIds()));
        if (entity.getAuthorId() == null) {
          statement.U0(12);
        } else {
          statement.r0(12, entity.getAuthorId());
        }
        if (entity.getCtaText() == null) {
          statement.U0(13);
        } else {
          statement.r0(13, entity.getCtaText());
        }
        if (entity.getCtaLink() == null) {
          statement.U0(14);
        } else {
          statement.r0(14, entity.getCtaLink());
        }
      }
    };
  }

  public final void populateVideos(@NonNull w.a_2<String, VideoEntity> map) {
    DateConverter dateConverter2 = dateConverter;
    Set<String> keySet = map.keySet();
    // Returning early avoids building a query with an empty IN list.
    if (keySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: let the relation helper split them into batches
    if (map.size() > 999) {
      // 999 matches SQLite's traditional default limit on bound parameters in one statement.
      D3.c_2.a(map, false, new DelegatingVideoFunction(0, this));
      return;
    }
    StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link`,`portraitLink`,`landscapeLink` FROM `Video` WHERE `id` IN (");
    int size = keySet.size();
    final F_2 sqlQuery = ColorSpaceHelper.buildQuery(size, stringBuilder, ")", size);
    int argIndex = 1;
    for (String str : keySet) {
      sqlQuery.r0(argIndex, str);
      argIndex++;
    }
    Cursor query = D3.b_2.b(database, sqlQuery, false);
    try {
      int cursorIdIndex = D3.a_2.a(query, "id");
      // Without an id column nothing is matched and every map value stays as it was.
      if (cursorIdIndex == -1) {
        return;
      }
      while (query.moveToNext()) {
        String key = query.getString(cursorIdIndex);
        // Rows not asked for are skipped; keys with no matching row keep their previous value.
        if (map.containsKey(key)) {
          // Columns are read by position, so indexes 0 to 5 must follow the SELECT list order.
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

  public final void populateAssets(@NonNull w.a_2<String, AssetEntity> map) {
    DateConverter dateConverter2 = dateConverter;
    Set<String> keySet = map.keySet();
    if (keySet.isEmpty()) {
      return;
    }
    // Too many keys for a single query: let the relation helper split them into batches
    if (map.size() > 999) {
      // DelegatingFunction1 case 0 hands each batch back to populateAssets.
      D3.c_2.a(map, false, new DelegatingFunction1(0, this));
      return;
    }
    StringBuilder stringBuilder = TextBuilderHelper.newStringBuilder("SELECT `id`,`createdAt`,`updatedAt`,`link` FROM `ContentfulAssets` WHERE `id` IN (");
    int size = keySet.size();
    final F_2 sqlQuery = ColorSpaceHelper.buildQuery(size, stringBuilder, ")", size);
    int argIndex = 1;
    for (String str : keySet) {
      sqlQuery.r0(argIndex, str);
      argIndex++;
    }
    Cursor query = D3.b_2.b(database, sqlQuery, false);
    try {
      int cursorIdIndex = D3.a_2.a(query, "id");
      if (cursorIdIndex == -1) {
        return;
      }
      while (query.moveToNext()) {
        String key = query.getString(cursorIdIndex);
        if (map.containsKey(key)) {
          // Positions 0 to 3 follow the SELECT list: id, createdAt, updatedAt, link.
          String id = query.getString(0);
          Long createdAtMillis = query.isNull(1) ? null : Long.valueOf(query.getLong(1));
          dateConverter2.getClass();
          Date createdAt = DateConverter.fromTimestamp(createdAtMillis);
          Date updatedAt = DateConverter.fromTimestamp(query.isNull(2) ? null : Long.valueOf(query.getLong(2)));
          // AssetEntity takes link before the two dates, unlike the column order.
          map.put(key, new AssetEntity(id, query.getString(3), createdAt, updatedAt));
        }
      }
    } finally {
      query.close();
    }
  }

  @Override
  public final Object sync(DoubleBuffer doubleBuffer, SaveContinuation saveContinuation) {
    final WorkoutDao wrapper = this;
    DispatchingAction dispatchingAction = new DispatchingAction(0, wrapper, doubleBuffer);
    B_2 database2 = database;
    return D_2.a(database2, dispatchingAction, saveContinuation);
  }
}

/*
 * Loads a list of community workouts, each paired with its image and workout type, inside one Room
 * transaction. call reads the query's cursor in two passes. The first pass gathers every imageId
 * and non-null workoutTypeId as keys in two ArrayMaps, and the DAO's fetchAssets and
 * fetchWorkoutTypes helpers then receive those maps. The second pass builds one
 * CommunityWorkoutAndImage per row, reading the related entities back out of the same maps. The
 * fetch calls must run between the passes, and the cursor must be rewound between them.
 */
package app.workout.data;

import androidx.collection.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import androidx.annotation.NonNull;
import asset.AssetEntity;
import converters.DateConverter;
import converters.ListConverter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import app.followalong.workouttype.WorkoutTypeEntity;

/**
 * Single-use, because the query is released at the end of call. The result is never null, and a
 * query with no rows gives an empty list.
 */
public final class WorkoutListCallable implements Callable {
    public final CommunityWorkoutDaoImpl dao;
    /**
     * Query executed by call and released in its inner finally.
     */
    public final RoomSQLiteQuery phone;

    public WorkoutListCallable(CommunityWorkoutDaoImpl communityWorkoutDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = communityWorkoutDaoImpl;
        this.phone = sqlQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        try {
            CommunityWorkoutDaoImpl communityWorkoutDaoImpl = this.dao;
            RoomDatabase db = communityWorkoutDaoImpl.database;
            // The transaction keeps the main query and both fetches on one database state. If
            // setTransactionSuccessful is never reached, endTransaction rolls the transaction
            // back.
            db.beginTransaction();
            try {
                Cursor cursor = DBUtil.query(db, this.phone, true);
                try {
                    // getColumnIndexOrThrow throws when a column is missing, so the query must
                    // select all twenty-one workout columns.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int authorNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                    int overviewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "overview");
                    int showNewUntilDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "showNewUntilDate");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int workoutLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "workoutLevel");
                    int authorIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                    int imageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
                    int heroImageIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "heroImageId");
                    int heroVideoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "heroVideoId");
                    int mainVideoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mainVideoId");
                    int workoutTypeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "workoutTypeId");
                    int environmentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "environment");
                    int bodyAreaColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bodyArea");
                    int equipmentIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentIds");
                    int equipmentFilterIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "equipmentFilterIds");
                    int linksColumn = CursorUtil.getColumnIndexOrThrow(cursor, "links");
                    int workoutFormatIdsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "workoutFormatIds");
                    // Used as sets of IDs with null values, so an image or workout type shared by
                    // several rows is requested only once.
                    ArrayMap<String, AssetEntity> images = new ArrayMap<>();
                    ArrayMap<String, WorkoutTypeEntity> workoutTypes = new ArrayMap<>();
                    while (cursor.moveToNext()) {
                        images.put(cursor.getString(imageIdColumn), null);
                        String string = cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn);
                        if (string != null) {
                            workoutTypes.put(string, null);
                        }
                    }
                    // Rewinds after the first pass so the second loop's moveToNext starts at the
                    // first row again.
                    cursor.moveToPosition(-1);
                    communityWorkoutDaoImpl.fetchAssets(images);
                    communityWorkoutDaoImpl.fetchWorkoutTypes(workoutTypes);
                    // Pre-sized to the row count; with three rows, three entries are added without
                    // the list growing.
                    List arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Nullable date and ID columns go through isNull first, so a NULL becomes
                        // null rather than a number read by getLong. The list-valued columns are
                        // split by ListConverter.
                        CommunityWorkoutEntity communityWorkoutEntity = new CommunityWorkoutEntity(cursor.getString(idColumn), DateConverter.fromTimestamp(cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn))), DateConverter.fromTimestamp(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn))), cursor.getString(nameColumn), cursor.getString(authorNameColumn), cursor.getString(overviewColumn), DateConverter.fromTimestamp(cursor.isNull(showNewUntilDateColumn) ? null : Long.valueOf(cursor.getLong(showNewUntilDateColumn))), cursor.getInt(durationColumn), cursor.getString(workoutLevelColumn), cursor.isNull(authorIdColumn) ? null : cursor.getString(authorIdColumn), cursor.getString(imageIdColumn), cursor.getString(heroImageIdColumn), cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn), cursor.getString(mainVideoIdColumn), cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn), cursor.getString(environmentColumn), ListConverter.toList(cursor.getString(bodyAreaColumn)), ListConverter.toList(cursor.getString(equipmentIdsColumn)), ListConverter.toList(cursor.getString(equipmentFilterIdsColumn)), ListConverter.toList(cursor.getString(linksColumn)), ListConverter.toList(cursor.getString(workoutFormatIdsColumn)));
                        // Looked up in the map that the fetch call received between the passes. An
                        // ID whose value is still null gives a null image.
                        AssetEntity assetEntity = images.get(cursor.getString(imageIdColumn));
                        String string = cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn);
                        // Rows without a workoutTypeId get a null workout type and skip the
                        // lookup.
                        WorkoutTypeEntity workoutTypeEntity = string != null ? workoutTypes.get(string) : null;
                        arrayList.add(new CommunityWorkoutAndImage(communityWorkoutEntity, assetEntity, workoutTypeEntity));
                    }
                    db.setTransactionSuccessful();
                    return arrayList;
                } finally {
                    // Closes the cursor and releases the query even on failure, before
                    // endTransaction runs in the outer finally.
                    cursor.close();
                    this.phone.release();
                }
            } finally {
                db.endTransaction();
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves call unwrapped.
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable exception) throws T {
        // This unchecked, erased cast never fails at runtime. The caller's throw is unreachable,
        // but it marks the path as ending.
        throw (T) exception;
    }
}

package app.workout.data;

import B3.B_2;
import B3.F_2;
import android.database.Cursor;
import androidx.annotation.NonNull;
import asset.AssetEntity;
import converters.DateConverter;
import converters.ListConverter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import app.dratavio.workouttype.WorkoutTypeEntity;

public final class WorkoutListCallable implements Callable {
    public final DravaLioDaoImpl dao;
    public final F_2 phone;

    public WorkoutListCallable(DravaLioDaoImpl dravaLioDaoImpl, F_2 sqlQuery) {
        this.dao = dravaLioDaoImpl;
        this.phone = sqlQuery;
    }

    @Override
    @NonNull
    public final Object call() {
        try {
            DravaLioDaoImpl dravaLioDaoImpl = this.dao;
            B_2 db = dravaLioDaoImpl.__db;
            db.c();
            try {
                Cursor cursor = D3.b_2.b(db, this.phone, true);
                try {
                    int idColumn = D3.a_2.b(cursor, "");
                    int createdAtColumn = D3.a_2.b(cursor, "createdAt");
                    int updatedAtColumn = D3.a_2.b(cursor, "updatedAt");
                    int nameColumn = D3.a_2.b(cursor, "name");
                    int authorNameColumn = D3.a_2.b(cursor, "authorName");
                    int overviewColumn = D3.a_2.b(cursor, "overview");
                    int showNewUntilDateColumn = D3.a_2.b(cursor, "showNewUntilDate");
                    int durationColumn = D3.a_2.b(cursor, "duration");
                    int workoutLevelColumn = D3.a_2.b(cursor, "workoutLevel");
                    int authorIdColumn = D3.a_2.b(cursor, "authorId");
                    int imageIdColumn = D3.a_2.b(cursor, "imageId");
                    int heroImageIdColumn = D3.a_2.b(cursor, "heroImageId");
                    int heroVideoIdColumn = D3.a_2.b(cursor, "heroVideoId");
                    int mainVideoIdColumn = D3.a_2.b(cursor, "mainVideoId");
                    int workoutTypeIdColumn = D3.a_2.b(cursor, "workoutTypeId");
                    int environmentColumn = D3.a_2.b(cursor, "environment");
                    int bodyAreaColumn = D3.a_2.b(cursor, "bodyArea");
                    int equipmentIdsColumn = D3.a_2.b(cursor, "equipmentIds");
                    int equipmentFilterIdsColumn = D3.a_2.b(cursor, "equipmentFilterIds");
                    int linksColumn = D3.a_2.b(cursor, "links");
                    int workoutFormatIdsColumn = D3.a_2.b(cursor, "workoutFormatIds");
                    w.a_2<String, AssetEntity> images = new w.a_2<>();
                    w.a_2<String, WorkoutTypeEntity> workoutTypes = new w.a_2<>();
                    while (cursor.moveToNext()) {
                        images.put(cursor.getString(imageIdColumn), null);
                        String string = cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn);
                        if (string != null) {
                            workoutTypes.put(string, null);
                        }
                    }
                    cursor.moveToPosition(-1);
                    dravaLioDaoImpl.__fetchRelationshipassetImpOfStringAssetEntityAsassetImpImpAssetImp(images);
                    dravaLioDaoImpl.__fetchRelationshipcommunityworkoutAscommunityworkoutImpWorkoutTypeImp(workoutTypes);
                    List arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        DravaLioEntity dravaLioEntity = new DravaLioEntity(cursor.getString(idColumn), DateConverter.fromTimestamp(cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn))), DateConverter.fromTimestamp(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn))), cursor.getString(nameColumn), cursor.getString(authorNameColumn), cursor.getString(overviewColumn), DateConverter.fromTimestamp(cursor.isNull(showNewUntilDateColumn) ? null : Long.valueOf(cursor.getLong(showNewUntilDateColumn))), cursor.getInt(durationColumn), cursor.getString(workoutLevelColumn), cursor.isNull(authorIdColumn) ? null : cursor.getString(authorIdColumn), cursor.getString(imageIdColumn), cursor.getString(heroImageIdColumn), cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn), cursor.getString(mainVideoIdColumn), cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn), cursor.getString(environmentColumn), ListConverter.toList(cursor.getString(bodyAreaColumn)), ListConverter.toList(cursor.getString(equipmentIdsColumn)), ListConverter.toList(cursor.getString(equipmentFilterIdsColumn)), ListConverter.toList(cursor.getString(linksColumn)), ListConverter.toList(cursor.getString(workoutFormatIdsColumn)));
                        AssetEntity assetEntity = images.get(cursor.getString(imageIdColumn));
                        String string = cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn);
                        WorkoutTypeEntity workoutTypeEntity = string != null ? workoutTypes.get(string) : null;
                        arrayList.add(new DravaLioAndImg(dravaLioEntity, assetEntity, workoutTypeEntity));
                    }
                    db.q();
                    return arrayList;
                } finally {
                    cursor.close();
                    this.phone.j();
                }
            } finally {
                db.l();
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}

package app.workout.data;

import B3.B_2;
import B3.F_2;
import android.database.Cursor;
import asset.AssetEntity;
import converters.DateConverter;
import converters.ListConverter;
import app.dratavio.hero.VideoEntity;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import app.dratavio.workouttype.WorkoutTypeEntity;

public final class WorkoutDetailCallable implements Callable {
    public final DravaLioDaoImpl dao;
    public final F_2 phone;

    public WorkoutDetailCallable(DravaLioDaoImpl dravaLioDaoImpl, F_2 sqlQuery) {
        this.dao = dravaLioDaoImpl;
        this.phone = sqlQuery;
    }

    @Override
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
                    w.a_2<String, AssetEntity> heroImages = new w.a_2<>();
                    w.a_2<String, WorkoutTypeEntity> workoutTypes = new w.a_2<>();
                    w.a_2<String, VideoEntity> mainVideos = new w.a_2<>();
                    w.a_2<String, VideoEntity> heroVideos = new w.a_2<>();
                    while (cursor.moveToNext()) {
                        images.put(cursor.getString(imageIdColumn), null);
                        heroImages.put(cursor.getString(heroImageIdColumn), null);
                        String string = cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn);
                        if (string != null) {
                            workoutTypes.put(string, null);
                        }
                        mainVideos.put(cursor.getString(mainVideoIdColumn), null);
                        String string2 = cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn);
                        if (string2 != null) {
                            heroVideos.put(string2, null);
                        }
                    }
                    cursor.moveToPosition(-1);
                    dravaLioDaoImpl.__fetchRelationshipassetImpOfStringAssetEntityAsassetImpImpAssetImp(images);
                    dravaLioDaoImpl.__fetchRelationshipassetImpOfStringAssetEntityAsassetImpImpAssetImp(heroImages);
                    dravaLioDaoImpl.__fetchRelationshipcommunityworkoutAscommunityworkoutImpWorkoutTypeImp(workoutTypes);
                    dravaLioDaoImpl.__fetchRelationshipassetImpOfStringVideoEntityAsvideoImpImpVideoImp(mainVideos);
                    dravaLioDaoImpl.__fetchRelationshipassetImpOfStringVideoEntityAsvideoImpImpVideoImp(heroVideos);
                    Object result = null;
                    if (cursor.moveToFirst()) {
                        String string4 = cursor.getString(idColumn);
                        Date g = DateConverter.fromTimestamp(cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn)));
                        Date g2 = DateConverter.fromTimestamp(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn)));
                        String string5 = cursor.getString(nameColumn);
                        String string6 = cursor.getString(authorNameColumn);
                        String string7 = cursor.getString(overviewColumn);
                        Date g3 = DateConverter.fromTimestamp(cursor.isNull(showNewUntilDateColumn) ? null : Long.valueOf(cursor.getLong(showNewUntilDateColumn)));
                        int i2 = cursor.getInt(durationColumn);
                        String string8 = cursor.getString(workoutLevelColumn);
                        String string9 = cursor.isNull(authorIdColumn) ? null : cursor.getString(authorIdColumn);
                        String string10 = cursor.getString(imageIdColumn);
                        String string11 = cursor.getString(heroImageIdColumn);
                        String string12 = cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn);
                        String string13 = cursor.getString(mainVideoIdColumn);
                        String string14 = cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn);
                        String string15 = cursor.getString(environmentColumn);
                        String string16 = cursor.getString(bodyAreaColumn);
                        List bodyArea = ListConverter.toList(string16);
                        List equipmentIds = ListConverter.toList(cursor.getString(equipmentIdsColumn));
                        List equipmentFilterIds = ListConverter.toList(cursor.getString(equipmentFilterIdsColumn));
                        List links = ListConverter.toList(cursor.getString(linksColumn));
                        List workoutFormatIds = ListConverter.toList(cursor.getString(workoutFormatIdsColumn));
                        DravaLioEntity dravaLioEntity = new DravaLioEntity(string4, g, g2, string5, string6, string7, g3, i2, string8, string9, string10, string11, string12, string13, string14, string15, bodyArea, equipmentIds, equipmentFilterIds, links, workoutFormatIds);
                        AssetEntity assetEntity = images.get(cursor.getString(imageIdColumn));
                        AssetEntity heroImage = heroImages.get(cursor.getString(heroImageIdColumn));
                        String workoutTypeId = cursor.isNull(workoutTypeIdColumn) ? null : cursor.getString(workoutTypeIdColumn);
                        WorkoutTypeEntity workoutTypeEntity = workoutTypeId != null ? workoutTypes.get(workoutTypeId) : null;
                        VideoEntity mainVideo = mainVideos.get(cursor.getString(mainVideoIdColumn));
                        String heroVideoId = cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn);
                        VideoEntity heroVideo = null;
                        if (heroVideoId != null) {
                            heroVideo = heroVideos.get(heroVideoId);
                        }
                        result = new DravaLioAndContent(dravaLioEntity, assetEntity, heroImage, workoutTypeEntity, mainVideo, heroVideo);
                    }
                    db.q();
                    return result;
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

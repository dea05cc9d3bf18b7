package app.plan2;

import B3.B_2;
import B3.F_2;

import android.database.Cursor;

import app.dratavio.hero.VideoEntity;

import assets.AssetEntity;

import converters.DateConverter;
import converters.ListConverter;

import java.util.Date;
import java.util.concurrent.Callable;

public final class PlanByIdCallable implements Callable {
    public final F_2 query;
    public final PlanDaoImpl dao;

    public PlanByIdCallable(PlanDaoImpl planDaoImpl, F_2 query) {
        this.dao = planDaoImpl;
        this.query = query;
    }

    @Override
    public final Object call() {
        B_2 database = this.dao.database;
        database.c();
        try {
            Cursor cursor = D3.b_2.b(database, this.query, true);
            try {
                int idColumn = D3.a_2.b(cursor, "");
                int createdAtColumn = D3.a_2.b(cursor, "createdAt");
                int updatedAtColumn = D3.a_2.b(cursor, "updatedAt");
                int nameColumn = D3.a_2.b(cursor, "name");
                int overviewColumn = D3.a_2.b(cursor, "overview");
                int taglineColumn = D3.a_2.b(cursor, "tagline");
                int quoteColumn = D3.a_2.b(cursor, "quote");
                int showNewUntilDateColumn = D3.a_2.b(cursor, "showNewUntilDate");
                int levelColumn = D3.a_2.b(cursor, "level");
                int repeatForWeeksColumn = D3.a_2.b(cursor, "repeatForWeeks");
                int numberOfDaysColumn = D3.a_2.b(cursor, "numberOfDays");
                int scheduleColumn = D3.a_2.b(cursor, "schedule");
                int imageIdColumn = D3.a_2.b(cursor, "imageId");
                int heroImageIdColumn = D3.a_2.b(cursor, "heroImageId");
                int heroVideoIdColumn = D3.a_2.b(cursor, "heroVideoId");
                int authorIdColumn = D3.a_2.b(cursor, "authorId");
                int goalIdColumn = D3.a_2.b(cursor, "goalId");
                int workoutIdsColumn = D3.a_2.b(cursor, "workoutIds");
                w.a_2<String, AssetEntity> images = new w.a_2<>();
                w.a_2<String, AssetEntity> heroImages = new w.a_2<>();
                w.a_2<String, VideoEntity> heroVideos = new w.a_2<>();
                while (cursor.moveToNext()) {
                    images.put(cursor.getString(imageIdColumn), (AssetEntity) null);
                    heroImages.put(cursor.getString(heroImageIdColumn), (AssetEntity) null);
                    String heroVideoId = cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn);
                    if (heroVideoId != null) {
                        heroVideos.put(heroVideoId, (VideoEntity) null);
                    }
                }
                cursor.moveToPosition(-1);
                this.dao.fillImages(images);
                this.dao.fillImages(heroImages);
                this.dao.fillVideos(heroVideos);
                PlanAndAssets planAndAssets = null;
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(idColumn);
                    Long createdAtValue = cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn));
                    Date createdAt = DateConverter.fromTimestamp(createdAtValue);
                    Date updatedAt = DateConverter.fromTimestamp(cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn)));
                    String name = cursor.getString(nameColumn);
                    String overview = cursor.getString(overviewColumn);
                    String tagline = cursor.isNull(taglineColumn) ? null : cursor.getString(taglineColumn);
                    String quote = cursor.isNull(quoteColumn) ? null : cursor.getString(quoteColumn);
                    Date showNewUntilDate = DateConverter.fromTimestamp(cursor.isNull(showNewUntilDateColumn) ? null : Long.valueOf(cursor.getLong(showNewUntilDateColumn)));
                    String level = cursor.getString(levelColumn);
                    int repeatForWeeks = cursor.getInt(repeatForWeeksColumn);
                    int numberOfDays = cursor.getInt(numberOfDaysColumn);
                    String schedule = cursor.getString(scheduleColumn);
                    String imageId = cursor.getString(imageIdColumn);
                    String heroImageId = cursor.getString(heroImageIdColumn);
                    String heroVideoId = cursor.isNull(heroVideoIdColumn) ? null : cursor.getString(heroVideoIdColumn);
                    String authorId = cursor.getString(authorIdColumn);
                    String goalId = cursor.isNull(goalIdColumn) ? null : cursor.getString(goalIdColumn);
                    String workoutIds = cursor.getString(workoutIdsColumn);
                    Plan plan = new Plan(id, createdAt, updatedAt, name, overview, tagline, quote, showNewUntilDate, level, repeatForWeeks, numberOfDays, schedule, imageId, heroImageId, heroVideoId, authorId, goalId, ListConverter.fromString(workoutIds));
                    AssetEntity image = images.get(cursor.getString(imageIdColumn));
                    AssetEntity heroImage = heroImages.get(cursor.getString(heroImageIdColumn));
                    String heroVideoKey = null;
                    if (!cursor.isNull(heroVideoIdColumn)) {
                        heroVideoKey = cursor.getString(heroVideoIdColumn);
                    }
                    VideoEntity heroVideo = null;
                    if (heroVideoKey != null) {
                        heroVideo = heroVideos.get(heroVideoKey);
                    }
                    planAndAssets = new PlanAndAssets(plan, image, heroImage, heroVideo);
                }
                database.q();
                cursor.close();
                this.query.j();
                return planAndAssets;
            } catch (Throwable th) {
                cursor.close();
                this.query.j();
                throw th;
            }
        } finally {
            database.l();
        }
    }
}

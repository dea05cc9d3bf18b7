package app.plan2;

import B3.B_2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import assets.AssetEntity;

import converters.DateConverter;
import converters.ListConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class PlanPagingCallable implements Callable {
    public final G3.e_2 source;
    public final PlanDaoImpl dao;

    public PlanPagingCallable(PlanDaoImpl planDaoImpl, G3.a_2 query) {
        this.dao = planDaoImpl;
        this.source = query;
    }

    @Override
    @NonNull
    public final Object call() {
        B_2 database = this.dao.database;
        database.c();
        try {
            Cursor cursor = D3.b_2.b(database, this.source, true);
            try {
                int idColumn = D3.a_2.a(cursor, "");
                int createdAtColumn = D3.a_2.a(cursor, "createdAt");
                int updatedAtColumn = D3.a_2.a(cursor, "updatedAt");
                int nameColumn = D3.a_2.a(cursor, "name");
                int overviewColumn = D3.a_2.a(cursor, "overview");
                int taglineColumn = D3.a_2.a(cursor, "tagline");
                int quoteColumn = D3.a_2.a(cursor, "quote");
                int showNewUntilDateColumn = D3.a_2.a(cursor, "showNewUntilDate");
                int levelColumn = D3.a_2.a(cursor, "level");
                int repeatForWeeksColumn = D3.a_2.a(cursor, "repeatForWeeks");
                int numberOfDaysColumn = D3.a_2.a(cursor, "numberOfDays");
                int scheduleColumn = D3.a_2.a(cursor, "schedule");
                int imageIdColumn = D3.a_2.a(cursor, "imageId");
                int heroImageIdColumn = D3.a_2.a(cursor, "heroImageId");
                int heroVideoIdColumn = D3.a_2.a(cursor, "heroVideoId");
                int authorIdColumn = D3.a_2.a(cursor, "authorId");
                int goalIdColumn = D3.a_2.a(cursor, "goalId");
                int workoutIdsColumn = D3.a_2.a(cursor, "workoutIds");
                w.a_2<String, AssetEntity> images = new w.a_2<>();
                while (cursor.moveToNext()) {
                    images.put(cursor.getString(imageIdColumn), (AssetEntity) null);
                }
                cursor.moveToPosition(-1);
                this.dao.fillImages(images);
                ArrayList plans = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = idColumn == -1 ? null : cursor.getString(idColumn);
                    Date createdAt = null;
                    if (createdAtColumn != -1) {
                        Long createdAtValue = cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn));
                        createdAt = DateConverter.fromTimestamp(createdAtValue);
                    }
                    Date updatedAt = null;
                    if (updatedAtColumn != -1) {
                        Long updatedAtValue = cursor.isNull(updatedAtColumn) ? null : Long.valueOf(cursor.getLong(updatedAtColumn));
                        updatedAt = DateConverter.fromTimestamp(updatedAtValue);
                    }
                    String name = nameColumn == -1 ? null : cursor.getString(nameColumn);
                    String overview = overviewColumn == -1 ? null : cursor.getString(overviewColumn);
                    String tagline = (taglineColumn == -1 || cursor.isNull(taglineColumn)) ? null : cursor.getString(taglineColumn);
                    String quote = (quoteColumn == -1 || cursor.isNull(quoteColumn)) ? null : cursor.getString(quoteColumn);
                    Date showNewUntilDate = null;
                    if (showNewUntilDateColumn != -1) {
                        Long showNewUntilValue = cursor.isNull(showNewUntilDateColumn) ? null : Long.valueOf(cursor.getLong(showNewUntilDateColumn));
                        showNewUntilDate = DateConverter.fromTimestamp(showNewUntilValue);
                    }
                    String level = levelColumn == -1 ? null : cursor.getString(levelColumn);
                    int repeatForWeeks = repeatForWeeksColumn == -1 ? 0 : cursor.getInt(repeatForWeeksColumn);
                    int numberOfDays = numberOfDaysColumn == -1 ? 0 : cursor.getInt(numberOfDaysColumn);
                    String schedule = scheduleColumn == -1 ? null : cursor.getString(scheduleColumn);
                    String imageId = imageIdColumn == -1 ? null : cursor.getString(imageIdColumn);
                    String heroImageId = heroImageIdColumn == -1 ? null : cursor.getString(heroImageIdColumn);
                    String heroVideoId = (heroVideoIdColumn == -1 || cursor.isNull(heroVideoIdColumn)) ? null : cursor.getString(heroVideoIdColumn);
                    String authorId = authorIdColumn == -1 ? null : cursor.getString(authorIdColumn);
                    String goalId = (goalIdColumn == -1 || cursor.isNull(goalIdColumn)) ? null : cursor.getString(goalIdColumn);
                    List workoutIds;
                    if (workoutIdsColumn != -1) {
                        String workoutIdsValue = cursor.getString(workoutIdsColumn);
                        workoutIds = ListConverter.fromString(workoutIdsValue);
                    } else {
                        workoutIds = null;
                    }
                    plans.add(new PlanAndImage(new Plan(id, createdAt, updatedAt, name, overview, tagline, quote, showNewUntilDate, level, repeatForWeeks, numberOfDays, schedule, imageId, heroImageId, heroVideoId, authorId, goalId, workoutIds), images.get(cursor.getString(imageIdColumn))));
                }
                database.q();
                return plans;
            } finally {
                cursor.close();
            }
        } finally {
            database.l();
        }
    }
}

package app.plan2;

import B3.F_2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import converters.DateConverter;
import converters.ListConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class AllPlansCallable implements Callable {
    public final F_2 query;
    public final PlanDaoImpl dao;

    public AllPlansCallable(PlanDaoImpl planDaoImpl, F_2 query) {
        this.dao = planDaoImpl;
        this.query = query;
    }

    @Override
    @NonNull
    public final Object call() {
        Cursor cursor = D3.b_2.b(this.dao.database, this.query, false);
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
            ArrayList plans = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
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
                plans.add(new Plan(id, createdAt, updatedAt, name, overview, tagline, quote, showNewUntilDate, level, repeatForWeeks, numberOfDays, schedule, imageId, heroImageId, heroVideoId, authorId, goalId, ListConverter.fromString(workoutIds)));
            }
            return plans;
        } finally {
            cursor.close();
            this.query.j();
        }
    }
}

package app.author;

import B3.B_2;
import B3.F_2;

import android.database.Cursor;

import converter.DateConverter;
import converter.ListConverter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FirstAuthorQuery implements Callable {
    public FirstAuthorQuery(ContentDao contentDao, F_2 sqlQuery) {
        this.database=contentDao;
        this.query=sqlQuery;
    }

    public final ContentDao database;

    public final F_2 query;

    public final Object call() {
        ContentDao contentDao = this.database;
        DateConverter dateConverter = contentDao.timeConverter;

        ListConverter listConverter = contentDao.listConverter;
        B_2 appDatabase = contentDao.database;
        F_2 query = this.query;
        // Unlike the other queries here, no c(), q() or l() calls surround this, and the last
        // argument is false rather than true.
        Cursor cursor = D3.b_2.b(appDatabase, query, false);
        try {
            int idIndex = D3.a_2.b(cursor, "id");
            int createdAtIndex = D3.a_2.b(cursor, "createdAt");
            int updatedAtIndex = D3.a_2.b(cursor, "updatedAt");
            int authorTypeIndex = D3.a_2.b(cursor, "authorType");
            int nameIndex = D3.a_2.b(cursor, "name");
            int shortNameIndex = D3.a_2.b(cursor, "shortName");
            int summaryIndex = D3.a_2.b(cursor, "summary");
            int aboutIndex = D3.a_2.b(cursor, "about");
            int imageIdIndex = D3.a_2.b(cursor, "imageId");
            int heroImageIdIndex = D3.a_2.b(cursor, "heroImageId");
            int heroVideoIdIndex = D3.a_2.b(cursor, "heroVideoId");
            int specialismsIndex = D3.a_2.b(cursor, "specialisms");
            int linksIndex = D3.a_2.b(cursor, "links");
            int planIdsIndex = D3.a_2.b(cursor, "planIds");
            int workoutIdsIndex = D3.a_2.b(cursor, "workoutIds");
            AuthorEntity authorEntity = null;
            // Stays null when the column is NULL. summary is the only other column read behind an
            // isNull check.
            String heroVideoId = null;
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                Long updatedAtValue = null;
                Long createdAtValue = cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex);
                // getClass() only throws NullPointerException if the converter field is null.
                // toDate is static and ignores the instance.
                dateConverter.getClass();
                Date createdAt = DateConverter.toDate(createdAtValue);
                if (!cursor.isNull(updatedAtIndex)) {
                    updatedAtValue = cursor.getLong(updatedAtIndex);
                }
                Date updatedAt = DateConverter.toDate(updatedAtValue);
                String authorType = cursor.getString(authorTypeIndex);
                String name = cursor.getString(nameIndex);
                String shortName = cursor.getString(shortNameIndex);
                String summary = cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex);
                String about = cursor.getString(aboutIndex);
                String imageId = cursor.getString(imageIdIndex);
                String heroImageId = cursor.getString(heroImageIdIndex);
                if (!cursor.isNull(heroVideoIdIndex)) {
                    heroVideoId = cursor.getString(heroVideoIdIndex);
                }
                String rawSpecialisms = cursor.getString(specialismsIndex);
                listConverter.getClass();
                List specialisms = ListConverter.toList(rawSpecialisms);

                List links = ListConverter.toList(cursor.getString(linksIndex));
                List planIds = ListConverter.toList(cursor.getString(planIdsIndex));
                List workoutIds = ListConverter.toList(cursor.getString(workoutIdsIndex));
                authorEntity = new AuthorEntity(id, createdAt, updatedAt, authorType, name, shortName, summary, about, imageId, heroImageId, heroVideoId, specialisms, links, planIds, workoutIds);
            }
            return authorEntity;

        } finally {
            // Runs on every path, including when a converter throws, so the cursor is closed and
            // query.j() is always called.
            cursor.close();
            query.j();
        }

    }
}

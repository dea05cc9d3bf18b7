/*
 * Reads the first row of an author query into an AuthorEntity, or returns null when the query
 * yields no rows. Unlike the relation-loading queries, it opens no transaction and resolves no
 * linked assets or videos. It also passes false as DBUtil's maybeCopy flag, and the cursor and
 * query are released in its finally block.
 */
package app.author;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import android.database.Cursor;

import converters.DateConverter;
import converters.ListConverter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so the AuthorEntity or null comes back typed as Object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FirstAuthorQuery implements Callable {
    // Only stores the DAO and the query; call() does all the work.
    public FirstAuthorQuery(ContentDao contentDao, RoomSQLiteQuery sqlQuery) {
        this.database=contentDao;
        this.query=sqlQuery;
    }

    // Provides the RoomDatabase and both converters that call() uses.
    public final ContentDao database;

    // call() runs this statement and releases it in its finally block.
    public final RoomSQLiteQuery query;

    // Only the first row is read; any later rows are never visited.
    public final Object call() {
        ContentDao contentDao = this.database;
        DateConverter dateConverter = contentDao.timeConverter;

        ListConverter listConverter = contentDao.listConverter;
        RoomDatabase appDatabase = contentDao.database;
        RoomSQLiteQuery query = this.query;
        // There is no beginTransaction around this read, and false means DBUtil is not asked to
        // copy the cursor.
        Cursor cursor = DBUtil.query(appDatabase, query, false);
        try {
            // Every index lookup throws if the named column is missing, and all of them run before
            // the emptiness check, even for an empty result.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int authorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorType");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortName");
            int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
            int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
            int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageId");
            int heroImageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heroImageId");
            int heroVideoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heroVideoId");
            int specialismsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "specialisms");
            int linksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "links");
            int planIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "planIds");
            int workoutIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workoutIds");
            AuthorEntity authorEntity = null;
            // Declared outside the if block, so it stays null unless a first row exists and its
            // heroVideoId is not NULL.
            String heroVideoId = null;
            // moveToFirst returns false on an empty result, which leaves authorEntity null as the
            // return value.
            if (cursor.moveToFirst()) {
                String id = cursor.getString(idIndex);
                Long updatedAtValue = null;
                // A NULL timestamp is kept as a null Long rather than read as 0 by getLong.
                Long createdAtValue = cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex);
                // getClass() throws only if the DAO's timeConverter is null; toDate itself is
                // static.
                dateConverter.getClass();
                Date createdAt = DateConverter.toDate(createdAtValue);
                if (!cursor.isNull(updatedAtIndex)) {
                    updatedAtValue = cursor.getLong(updatedAtIndex);
                }
                Date updatedAt = DateConverter.toDate(updatedAtValue);
                String authorType = cursor.getString(authorTypeIndex);
                String name = cursor.getString(nameIndex);
                String shortName = cursor.getString(shortNameIndex);
                // Only summary and heroVideoId are checked for NULL; the other text columns are
                // taken as getString returns them.
                String summary = cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex);
                String about = cursor.getString(aboutIndex);
                String imageId = cursor.getString(imageIdIndex);
                String heroImageId = cursor.getString(heroImageIdIndex);
                if (!cursor.isNull(heroVideoIdIndex)) {
                    heroVideoId = cursor.getString(heroVideoIdIndex);
                }
                String rawSpecialisms = cursor.getString(specialismsIndex);
                // Null-checks the DAO's listConverter before the static toList calls parse the
                // four list columns from their stored strings.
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
            // query.release() is always called.
            cursor.close();
            query.release();
        }

    }
}

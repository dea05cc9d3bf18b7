/*
 * Runs a Room author query and returns one AuthorAndImage per row, pairing each author with its
 * image asset, its hero image asset and an optional hero video. call() makes two passes over one
 * cursor inside one database transaction. The first pass gathers the linked ids into three maps,
 * and ContentDao's populate methods then receive those maps. The second pass builds each
 * AuthorEntity and reads its relations back out of the maps by the same ids.
 */
package app.author;

import androidx.collection.ArrayMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import android.database.Cursor;

import androidx.annotation.NonNull;

import app.followalong.hero.VideoEntity;

import asset.AssetEntity;

import converters.DateConverter;
import converters.ListConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements Callable with no type argument, so call() hands back a plain Object that is really a
 * raw ArrayList of AuthorAndImage, and callers must cast it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorListQuery implements Callable {
    // Stores the DAO and the prepared query without checking them; no database work happens until
    // call().
    public AuthorListQuery(ContentDao contentDao, RoomSQLiteQuery sqlQuery) {
        this.database=contentDao;
        this.query=sqlQuery;
    }

    // call() takes the RoomDatabase, both converters and the populateAssets/populateVideos methods
    // from this DAO.
    public final ContentDao database;

    // call() reads this prepared statement once to open the cursor and releases it when the rows
    // are done.
    public final RoomSQLiteQuery query;

    // Returns a list with one item per row, and an empty list when the query matches nothing; the
    // list is only returned after the transaction has been marked successful.
    @NonNull
    public final Object call() {
        ContentDao contentDao = this.database;
        DateConverter dateConverter = contentDao.timeConverter;

        ListConverter listConverter = contentDao.listConverter;
        RoomDatabase appDatabase = contentDao.database;
        // The author query and the populate calls run inside this one transaction, so the linked
        // rows are read alongside the authors.
        appDatabase.beginTransaction();
        try {
            // The true argument is Room's maybeCopy flag, which lets DBUtil return a copied
            // cursor; either way the cursor is walked twice, and moveToPosition rewinds it between
            // the passes.
            Cursor cursor = DBUtil.query(contentDao.database, this.query, true);
            try {
                // Each index is looked up by column name and throws if the result lacks that
                // column, before any row is read.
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
                // Keys are linked ids and values start as null; ArrayMap keeps one entry per key,
                // so authors that share an id share one lookup. Example: image ids a, a, b give
                // the keys a and b, and the first two authors receive the same AssetEntity.
                ArrayMap<String, AssetEntity> assetImageMap = new ArrayMap<>();
                ArrayMap<String, AssetEntity> assetHeroImageMap = new ArrayMap<>();
                ArrayMap<String, VideoEntity> videoMap = new ArrayMap<>();
                // Collect the linked ids first so their rows can be loaded before the authors are built.
                while (cursor.moveToNext()) {
                    assetImageMap.put(cursor.getString(imageIdIndex), null);
                    assetHeroImageMap.put(cursor.getString(heroImageIdIndex), null);
                    // A NULL hero video id is never added to videoMap, so that author's video
                    // stays null in the second pass.
                    String heroVideoId = null;
                    if (!cursor.isNull(heroVideoIdIndex)) {
                        heroVideoId = cursor.getString(heroVideoIdIndex);
                    }
                    if (heroVideoId != null) {
                        videoMap.put(heroVideoId, null);
                    }
                }
                // Rewinds to before row 0; without it the second moveToNext loop would start past
                // the last row and return an empty list.
                cursor.moveToPosition(-1);
                // These calls must come after the id pass and before the build pass, because the
                // second pass reads the relation objects out of these same maps.
                contentDao.populateAssets(assetImageMap);
                contentDao.populateAssets(assetHeroImageMap);
                contentDao.populateVideos(videoMap);
                // The capacity equals the row count because the build pass adds exactly one item
                // per row.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String id = cursor.getString(idIndex);
                    Long updatedAtValue = null;
                    // Timestamps are read as nullable Long, so a NULL column reaches
                    // DateConverter.toDate as null rather than as 0.
                    Long createdAtValue = cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex);
                    // getClass() only throws a NullPointerException if the DAO's timeConverter is
                    // null; toDate itself is called statically.
                    dateConverter.getClass();
                    Date createdAt = DateConverter.toDate(createdAtValue);
                    if (!cursor.isNull(updatedAtIndex)) {
                        updatedAtValue = cursor.getLong(updatedAtIndex);
                    }
                    Date updatedAt = DateConverter.toDate(updatedAtValue);
                    String authorType = cursor.getString(authorTypeIndex);
                    String name = cursor.getString(nameIndex);
                    String shortName = cursor.getString(shortNameIndex);
                    // Only summary and heroVideoId get an isNull guard; the other text columns go
                    // straight from getString.
                    String summary = cursor.isNull(summaryIndex) ? null : cursor.getString(summaryIndex);
                    String about = cursor.getString(aboutIndex);
                    String imageId = cursor.getString(imageIdIndex);
                    String heroImageId = cursor.getString(heroImageIdIndex);
                    String heroVideoId = cursor.isNull(heroVideoIdIndex) ? null : cursor.getString(heroVideoIdIndex);
                    String rawSpecialisms = cursor.getString(specialismsIndex);
                    listConverter.getClass();
                    // Each list column is stored as a single string and turned into a List by the
                    // static ListConverter.toList; the getClass() call above only null-checks the
                    // DAO's listConverter.
                    List specialisms = ListConverter.toList(rawSpecialisms);

                    List links = ListConverter.toList(cursor.getString(linksIndex));
                    List planIds = ListConverter.toList(cursor.getString(planIdsIndex));
                    List workoutIds = ListConverter.toList(cursor.getString(workoutIdsIndex));
                    AuthorEntity authorEntity = new AuthorEntity(id, createdAt, updatedAt, authorType, name, shortName, summary, about, imageId, heroImageId, heroVideoId, specialisms, links, planIds, workoutIds);

                    // The ids are read again from the current row and looked up in the maps; a key
                    // that the populate calls left as null gives a null relation in the result.
                    AssetEntity imageEntity = assetImageMap.get(cursor.getString(imageIdIndex));
                    AssetEntity heroImageEntity = assetHeroImageMap.get(cursor.getString(heroImageIdIndex));
                    VideoEntity videoEntity = null;
                    String videoId = null;
                    if (!cursor.isNull(heroVideoIdIndex)) {
                        videoId = cursor.getString(heroVideoIdIndex);
                    }
                    if (videoId != null) {
                        videoEntity = videoMap.get(videoId);
                    }
                    arrayList.add(new AuthorAndImage(authorEntity, imageEntity, heroImageEntity, videoEntity));
                }
                // This is reached only after every row has been built, so endTransaction commits
                // only when both passes finished without an exception.
                appDatabase.setTransactionSuccessful();
                return arrayList;

            } finally {
                // The cursor is closed and query.release() is called on every path, before l() in the
                // outer finally.
                cursor.close();
                this.query.release();
            }
        } finally {
            // Runs after the inner finally has closed the cursor; if an exception skipped
            // setTransactionSuccessful, the transaction ends without being committed.
            appDatabase.endTransaction();
        }

    }
}

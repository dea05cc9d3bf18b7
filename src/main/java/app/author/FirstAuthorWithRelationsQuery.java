package app.author;

import B3.B_2;
import B3.F_2;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.dratavio.hero.VideoEntity;

import asset.AssetEntity;

import converter.DateConverter;
import converter.ListConverter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FirstAuthorWithRelationsQuery implements Callable {

    public FirstAuthorWithRelationsQuery(ContentDao contentDao, F_2 sqlQuery) {
        this.database=contentDao;
        this.query=sqlQuery;
    }

    public final ContentDao database;

    public final F_2 query;

    @NonNull
    public final Object call() {
        ContentDao contentDao = this.database;
        DateConverter dateConverter = contentDao.timeConverter;

        ListConverter listConverter = contentDao.listConverter;
        B_2 appDatabase = contentDao.database;
        appDatabase.c();
        try {
            Cursor cursor = D3.b_2.b(contentDao.database, this.query, true);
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
                w.a_2<String, AssetEntity> assetImageMap = new w.a_2<>();
                w.a_2<String, AssetEntity> assetHeroImageMap = new w.a_2<>();
                w.a_2<String, VideoEntity> videoMap = new w.a_2<>();
                // Collect the linked ids first so their rows can be loaded before the author is built.
                while (cursor.moveToNext()) {
                    assetImageMap.put(cursor.getString(imageIdIndex), null);
                    // Image ids are added unchecked. The hero video id is added only when
                    // non-null, so a missing video never becomes a key.
                    assetHeroImageMap.put(cursor.getString(heroImageIdIndex), null);
                    String heroVideoId = null;
                    if (!cursor.isNull(heroVideoIdIndex)) {
                        heroVideoId = cursor.getString(heroVideoIdIndex);
                    }
                    if (heroVideoId != null) {
                        videoMap.put(heroVideoId, null);
                    }
                }
                cursor.moveToPosition(-1);
                contentDao.populateAssets(assetImageMap);
                contentDao.populateAssets(assetHeroImageMap);
                contentDao.populateVideos(videoMap);

                AuthorAndImage authorAndImage = null;
                AuthorEntity authorEntity = null;
                // moveToFirst is false on an empty cursor. That leaves authorEntity null and skips
                // the relation lookup.
                if (cursor.moveToFirst()) {
                    String id = cursor.getString(idIndex);
                    Long updatedAtValue = null;
                    Long createdAtValue = cursor.isNull(createdAtIndex) ? null : cursor.getLong(createdAtIndex);
                    // getClass() only throws NullPointerException if the converter field is null.
                    // toDate is static.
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
                    String heroVideoId = cursor.isNull(heroVideoIdIndex) ? null : cursor.getString(heroVideoIdIndex);
                    String rawSpecialisms = cursor.getString(specialismsIndex);
                    listConverter.getClass();
                    List specialisms = ListConverter.toList(rawSpecialisms);

                    List links = ListConverter.toList(cursor.getString(linksIndex));
                    List planIds = ListConverter.toList(cursor.getString(planIdsIndex));
                    List workoutIds = ListConverter.toList(cursor.getString(workoutIdsIndex));
                    authorEntity = new AuthorEntity(id, createdAt, updatedAt, authorType, name, shortName, summary, about, imageId, heroImageId, heroVideoId, specialisms, links, planIds, workoutIds);
                }
                // The cursor still sits on the first row here, so the ids re-read below match the
                // ones stored in authorEntity.
                if(authorEntity != null) {
                    // A map entry the populate calls left unfilled is still null, so the
                    // AuthorAndImage gets a null relation.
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
                    authorAndImage = new AuthorAndImage(authorEntity, imageEntity, heroImageEntity, videoEntity);
                }
                // Runs only after the entity is built. On an exception, l() in the outer finally
                // still runs.
                appDatabase.q();
                return authorAndImage;

            } finally {
                // Closes the cursor and calls query.j() on every path, before l().
                cursor.close();
                this.query.j();
            }
        } finally {
            appDatabase.l();
        }
    }

}

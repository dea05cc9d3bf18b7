/*
 * Room insertion adapter that writes DocumentEntity objects into the Document table. bind fills
 * the six placeholders in column order and converts both dates through DateConverter. It binds
 * NULL wherever the converter returns null.
 */
package documentcache;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import converters.DateConverter;

import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

public final class DocumentInsertAdapter extends EntityInsertionAdapter {
    public final DocumentDao_Impl dao;

    public DocumentInsertAdapter(DocumentDao_Impl dao, ContentRoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // INSERT OR REPLACE makes a document whose key already exists overwrite the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `Document` (`id`,`createdAt`,`updatedAt`,`slug`,`version`,`html`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement sqliteStatement, @NonNull Object entity) {
        DocumentEntity documentEntity = (DocumentEntity) entity;
        sqliteStatement.bindString(1, documentEntity.id);
        DocumentDao_Impl dao = this.dao;
        // The converter instance is only touched here, because the conversion itself is a static
        // call.
        dao.dateConverter.getClass();
        Long createdAt = DateConverter.dateToTimestamp(documentEntity.createdAt);
        if (createdAt == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindLong(2, createdAt.longValue());
        }
        dao.dateConverter.getClass();
        Long updatedAt = DateConverter.dateToTimestamp(documentEntity.updatedAt);
        if (updatedAt == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, updatedAt.longValue());
        }
        sqliteStatement.bindString(4, documentEntity.slug);
        // version is widened from int to long because SQLite statements bind integers as long.
        sqliteStatement.bindLong(5, (long) documentEntity.version);
        sqliteStatement.bindString(6, documentEntity.html);
    }
}

/*
 * Maps a Home onto one row of the Home table for Room's insertion adapter. createQuery supplies
 * the statement and bind fills its six positional parameters, with dates turned into longs by
 * DateConverter and id lists turned into strings by ListConverter.
 */
package app.home.sync;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import converters.DateConverter;
import converters.ListConverter;

public final class HomeInsertAdapter extends EntityInsertionAdapter {

    public final HomeDaoImpl dao;

    public HomeInsertAdapter(HomeDaoImpl dao, ContentRoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    // SQL used for every inserted Home row.
    @NonNull
    @Override
    public final String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint replaces the existing row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `Home` (`id`,`createdAt`,`updatedAt`,`slug`,`featuredGoalIds`,`featuredAuthorIds`) VALUES (?,?,?,?,?,?)";
    }

    // Binds the columns of one Home to the statement.
    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        Home home = (Home) entity;
        // Positions 1 to 6 follow the column list in createQuery; a new column needs a new
        // placeholder there, a bind here and a read in HomeQueryCallable.
        statement.bindString(1, home.id);
        HomeDaoImpl dao = this.dao;
        // The static method does the conversion; the getClass call on the shared instance has no
        // other effect.
        dao.dateConverter.getClass();
        Long timestamp = DateConverter.toTimestamp(home.createdAt);
        // A null timestamp from the converter is stored as SQL NULL rather than a number;
        // HomeQueryCallable turns NULL back into a null Long before DateConverter.toDate.
        if (timestamp == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, timestamp);
        }
        dao.dateConverter.getClass();
        Long timestamp2 = DateConverter.toTimestamp(home.updatedAt);
        if (timestamp2 == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, timestamp2);
        }
        statement.bindString(4, home.slug);
        dao.listConverter.getClass();
        // Both list columns are stored as the single string that ListConverter.fromList produces,
        // and HomeQueryCallable reads them back with ListConverter.toList.
        statement.bindString(5, ListConverter.fromList(home.featuredGoalIds));
        statement.bindString(6, ListConverter.fromList(home.featuredAuthorIds));
    }
}

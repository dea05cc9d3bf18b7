package app.home.sync;

import B3.k_2;

import androidx.annotation.NonNull;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import converters.DateConverter;
import converters.ListConverter;

public final class HomeInsertAdapter extends k_2 {

    public final HomeDaoImpl dao;

    public HomeInsertAdapter(HomeDaoImpl dao, ContentRoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    // SQL used for every inserted Home row.
    @NonNull
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `Home` (`id`,`createdAt`,`updatedAt`,`slug`,`featuredGoalIds`,`featuredAuthorIds`) VALUES (?,?,?,?,?,?)";
    }

    // Binds the columns of one Home to the statement.
    @Override
    public final void d(@NonNull G3.f_2 statement, @NonNull Object entity) {
        Home home = (Home) entity;
        statement.r0(1, home.id);
        HomeDaoImpl dao = this.dao;
        dao.dateConverter.getClass();
        Long timestamp = DateConverter.toTimestamp(home.createdAt);
        if (timestamp == null) {
            statement.U0(2);
        } else {
            statement.G0(2, timestamp);
        }
        dao.dateConverter.getClass();
        Long timestamp2 = DateConverter.toTimestamp(home.updatedAt);
        if (timestamp2 == null) {
            statement.U0(3);
        } else {
            statement.G0(3, timestamp2);
        }
        statement.r0(4, home.slug);
        dao.listConverter.getClass();
        statement.r0(5, ListConverter.fromList(home.featuredGoalIds));
        statement.r0(6, ListConverter.fromList(home.featuredAuthorIds));
    }
}

package app.garvovio;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.annotation.NonNull;

import app.scenario.GarvoVioEntity;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import converters.DateConverter;

public final class GarvoVioInsertAdapter extends EntityInsertionAdapter {

    public final GarvoVioDaoImpl owner;

    public GarvoVioInsertAdapter(GarvoVioDaoImpl owner, ContentRoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `GarvoVio` (`id`,`identifier`,`railForFalse`,`railForTrue`,`availableFrom`,`availableUntil`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object element) {
        GarvoVioEntity garvoVioEntity = (GarvoVioEntity) element;
        statement.bindString(1, garvoVioEntity.getId());
        statement.bindString(2, garvoVioEntity.getIdentifier());
        statement.bindString(3, garvoVioEntity.getRailIdForFalse());
        statement.bindString(4, garvoVioEntity.getRailIdForTrue());
        GarvoVioDaoImpl dao = this.owner;
        dao.typeConverter.getClass();
        Long availableFromMillis = DateConverter.dateToTimestamp(garvoVioEntity.getAvailableFrom());
        if (availableFromMillis == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, availableFromMillis.longValue());
        }

        dao.typeConverter.getClass();
        Long availableUntilMillis = DateConverter.dateToTimestamp(garvoVioEntity.getAvailableUntil());
        if (availableUntilMillis == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, availableUntilMillis.longValue());
        }
    }

}

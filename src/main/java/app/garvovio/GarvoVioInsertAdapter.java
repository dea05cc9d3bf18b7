package app.garvovio;

import B3.k_2;

import androidx.annotation.NonNull;

import app.scenario.GarvoVioEntity;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import converters.DateConverter;

public final class GarvoVioInsertAdapter extends k_2 {

    public final GarvoVioDaoImpl owner;

    public GarvoVioInsertAdapter(GarvoVioDaoImpl owner, ContentRoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    @NonNull
    public final String b() {
        return "INSERT OR REPLACE INTO `GarvoVio` (`id`,`identifier`,`railForFalse`,`railForTrue`,`availableFrom`,`availableUntil`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void d(@NonNull G3.f_2 statement, @NonNull Object element) {
        GarvoVioEntity garvoVioEntity = (GarvoVioEntity) element;
        statement.r0(1, garvoVioEntity.id);
        statement.r0(2, garvoVioEntity.identifier);
        statement.r0(3, garvoVioEntity.railIdForFalse);
        statement.r0(4, garvoVioEntity.railIdForTrue);
        GarvoVioDaoImpl dao = this.owner;
        dao.typeConverter.getClass();
        Long availableFromMillis = DateConverter.dateToTimestamp(garvoVioEntity.availableFrom);
        if (availableFromMillis == null) {
            statement.U0(5);
        } else {
            statement.G0(5, availableFromMillis.longValue());
        }

        dao.typeConverter.getClass();
        Long availableUntilMillis = DateConverter.dateToTimestamp(garvoVioEntity.availableUntil);
        if (availableUntilMillis == null) {
            statement.U0(6);
        } else {
            statement.G0(6, availableUntilMillis.longValue());
        }
    }

}

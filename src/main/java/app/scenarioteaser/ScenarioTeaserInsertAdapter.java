/*
 * Binds a ScenarioTeaserEntity to Room's insert statement for the GarvoVio table, replacing any
 * row that conflicts on a unique key. The four strings go to indexes 1 to 4 in createQuery's
 * column order. The two dates become Long timestamps through DateConverter, or SQL NULL when
 * absent.
 */
package app.scenarioteaser;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;


import androidx.annotation.NonNull;

import app.scenario.ScenarioTeaserEntity;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import converters.DateConverter;

public final class ScenarioTeaserInsertAdapter extends EntityInsertionAdapter {

    public final ScenarioTeaserDaoImpl owner;

    public ScenarioTeaserInsertAdapter(ScenarioTeaserDaoImpl owner, ContentRoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    @NonNull
    public final String createQuery() {
        // The column order here fixes bind indexes 1 to 6 used in bind.
        return "INSERT OR REPLACE INTO `GarvoVio` (`id`,`identifier`,`railForFalse`,`railForTrue`,`availableFrom`,`availableUntil`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object element) {
        // The adapter is untyped, so element is cast, and any other type throws
        // ClassCastException.
        ScenarioTeaserEntity scenarioTeaserEntity = (ScenarioTeaserEntity) element;
        statement.bindString(1, scenarioTeaserEntity.getId());
        statement.bindString(2, scenarioTeaserEntity.getIdentifier());
        statement.bindString(3, scenarioTeaserEntity.getRailIdForFalse());
        statement.bindString(4, scenarioTeaserEntity.getRailIdForTrue());
        ScenarioTeaserDaoImpl dao = this.owner;
        dao.typeConverter.getClass();
        Long availableFromMillis = DateConverter.dateToTimestamp(scenarioTeaserEntity.getAvailableFrom());
        // A teaser with no start date is stored as NULL rather than as a number.
        if (availableFromMillis == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, availableFromMillis.longValue());
        }

        dao.typeConverter.getClass();
        Long availableUntilMillis = DateConverter.dateToTimestamp(scenarioTeaserEntity.getAvailableUntil());
        // Likewise, a teaser with no end date gets NULL in column 6.
        if (availableUntilMillis == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, availableUntilMillis.longValue());
        }
    }

}

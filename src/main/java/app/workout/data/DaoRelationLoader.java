package app.workout.data;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands one batch of asset keys back to CommunityWorkoutDaoImpl.fetchAssets, for the relation helper that
 * splits key sets above SQLite's parameter limit. kind 0 is the asset relation.
 */
public final class DaoRelationLoader implements Function1 {
    public final int kind;
    public final Object target;

    public DaoRelationLoader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        ((CommunityWorkoutDaoImpl) this.target).fetchAssets((ArrayMap) obj);
        return Unit.INSTANCE;
    }
}

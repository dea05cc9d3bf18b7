/*
 * Binds two stored arguments to a one-argument Kotlin function and picks the target call by kind.
 */
package app.equipment;

import kotlin.coroutines.Continuation;

import app.binding.ResumePlanBinding;
import app.contentsync.DoubleBuffer;

import com.gartedor.fitness.ui.progress.ProgressHomeLegacyFragment;

import io.realm.RealmResults;

import kotlin.jvm.functions.Function1;

public final class ArgBoundFunction implements Function1 {
    /**
     * With 0 the function runs the equipment sync with a DAO and a DoubleBuffer; any other value
     * runs the progress fragment's results handler.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ArgBoundFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return EquipmentSyncer.runSync((WorkoutEquipmentDaoImpl) first, (DoubleBuffer) second, (Continuation) input);
            // The invoke argument completes the call: a Continuation for kind 0, and RealmResults
            // otherwise.
            default:
                return ProgressHomeLegacyFragment.onResultsChanged((ResumePlanBinding) first, (ProgressHomeLegacyFragment) second, (RealmResults) input);
        }
    }
}

package app.customworkout

import app.ui.collapse.DayViewModel
import app.workout.tracking.WorkoutTrackingUseCase
import com.gartedor.fitness.common.api.SharingApiServiceRepo
import com.gartedor.fitness.common.api.SharingServiceRepo
import com.gartedor.fitness.common.db.model.SavedCustomDay
import io.realm.Realm

/**
 * The superclass receives the day looked up by workoutId in fitnessRealm, which may be null if
 * nothing is saved.
 */
class CustomWorkoutRepository(
    fitnessRealm: Realm,
    val workoutId: String,
    sharingServiceRepo: SharingApiServiceRepo,
    val workoutTrackingUseCase: WorkoutTrackingUseCase
) : DayViewModel<SavedCustomDay>(SavedCustomDay.Query.day(workoutId, fitnessRealm), fitnessRealm) {

    val sharingServiceRepo: SharingServiceRepo = sharingServiceRepo

    /** The realm the day was read from, for lookups and deletes on the same thread. */
    val realm: Realm = fitnessRealm
}

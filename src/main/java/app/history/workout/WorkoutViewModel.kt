/*
 * Holds an event tracker and a workout repository as properties, while the sharing service
 * repository is assigned after construction.
 */
package app.history.workout

import androidx.lifecycle.ViewModel
import app.remotedb.RealmManager
import com.gartedor.fitness.common.api.SharingApiServiceRepo
import com.gartedor.fitness.common.api.SharingServiceRepo
import analytics.EventTracker
import workout.session.WorkoutRepository

class WorkoutViewModel(
    val analytics : EventTracker,
    databaseRepo : RealmManager,
    shareServiceRepo : SharingApiServiceRepo,
    val contentRepo: WorkoutRepository
) : ViewModel() {
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var sharingServiceRepo : SharingServiceRepo
}

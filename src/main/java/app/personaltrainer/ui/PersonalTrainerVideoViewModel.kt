/*
 * Prepares a community workout for playback. On creation it loads the day info off the main
 * thread, then either resumes the stored WorkoutSession when a uuid is given or creates a new one
 * in a Realm transaction, and stores the result in workoutSession. trackWorkout reports the
 * workout's details to the analytics tracker.
 */
package app.personaltrainer.ui

import analytics.EventTracker
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.gartedor.contentful.sync.datamodels.CommunityWorkout
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.perform.WorkoutDayLoader
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalTrainerVideoViewModel(
    val workout: CommunityWorkout,
    val dayId: String?,
    private val sessionUuid: String?,
    val realm: Realm,
    private val analytics: EventTracker,
    private val collectionName: String,
    private val workoutRepo: WorkoutDayLoader,
    val sessionKey: String?
) : ToggleViewModel() {
    val workoutSessionType =
        WorkoutSessionType.Community

   init {
        val mainVideoUri = Uri.parse(workout.mainVideoUrl.toString())
        viewModelScope.launch {
            // Only the day-info load runs on Dispatchers.Default; the Realm query and transaction
            // below run back on the scope's own dispatcher.
            val workoutDayInfo = withContext(Dispatchers.Default) {
                workoutRepo.loadDayInfo(workout.id, dayId, workoutSessionType)
            }
            var session: WorkoutSession? = null

            // The resume event fires whenever a uuid is given, even if the lookup then finds no
            // session.
            if (sessionUuid != null) {
                session = WorkoutSession.Query.workoutSession(sessionUuid, realm)
                analytics.trackCommunityWorkoutResume(
                    collectionName,
                    workout.communityAuthor.name,
                    workout.name
                )
            }

            // Runs both when no uuid was given and when the lookup found nothing.
            // WorkoutSessionCreator fills the Ref inside the transaction, and its element becomes
            // the session.
            if (session == null) {
                val sessionRef = kotlin.jvm.internal.Ref.ObjectRef<WorkoutSession>()
                realm.executeTransaction(WorkoutSessionCreator(this@PersonalTrainerVideoViewModel, sessionRef, workoutDayInfo))
                session = sessionRef.element
            }
            session?.uuid
            workoutSession = session!!
        }

    }
    /**
     * This is assigned only when the init coroutine finishes, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workoutSession: WorkoutSession

    /**
     * sessionKeyDiminutive is sent as videoOrientation, the day id is sent as the plan name, and
     * featured and isBeta are always false.
     */
    fun trackWorkout(sessionKeyDiminutive: String?) {
        analytics.trackAccountCreated(
            workoutId = workout.id,
            workoutName = workout.name,
            creatorName = workout.communityAuthor.name,
            planName = dayId,
            workoutType = workoutSessionType.name,
            featured = false,
            isBeta = false,
            workoutSetsRepsTrackingTypeStart = null,
            videoOrientation = sessionKeyDiminutive
        )
    }
}

/*
 * Chooses the navigation destination for starting a workout from its session type, and returns it
 * without saving anything. EvroTix and CustomPlan go straight to ActionPerformWorkout. Athlete
 * sessions pass a feature-toggle or beta opt-in check before a train screen is picked. Community
 * and DrataVio first load their workout content and return null when it is missing.
 */
package app.train

import androidx.navigation.NavDirections
import app.di.ActionLaunchTrain
import app.di.ActionLaunchTrainWorkoutTypeSelection
import app.di.ActionPerformCommunityWorkout
import app.di.ActionPerformFollowAlongWorkout
import app.di.ActionPerformWorkout
import app.settings3.OptInStore
import app.train2.WorkoutSessionSaver
import workout.WorkoutType as WorkoutType2
import app.workouttype.TrainWorkoutTypeRepository
import app.workouttype.WorkoutTypeRepository
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import workout.session.WorkoutRepository
import workout.session.WorkoutRepositoryImpl

class WorkoutNavigationHelperImpl(
    betaProgrammeUseCase: OptInStore,
    workoutTypeRepository: TrainWorkoutTypeRepository,
    contentRepo: WorkoutRepositoryImpl,
    featureToggleRepository: FeatureToggleRepositoryImpl,
) : WorkoutSessionSaver {
    /**
     * Each dependency is stored only as its interface type, so this class calls nothing beyond
     * those interfaces.
     */
    private val betaProgrammeUseCase: OptInStore = betaProgrammeUseCase
    private val workoutTypeRepository: WorkoutTypeRepository = workoutTypeRepository
    private val contentRepo: WorkoutRepository = contentRepo
    private val featureToggleRepository: FeatureToggleRepository = featureToggleRepository

    override suspend fun saveWorkout(
        workoutType: WorkoutSessionType,
        workoutId: String,
        workoutName: String,
        sessionId: String?,
        archievedSessionId: String?,
        remoteSessionId: String?,
        purposeId: String?,
        sourceWorkoutName: String?,
    ): NavDirections? {
        // The when has no else branch, so adding a new WorkoutSessionType stops this from
        // compiling until the new type is handled.
        return when (workoutType) {
            WorkoutSessionType.EvroTix,
            WorkoutSessionType.CustomPlan -> ActionPerformWorkout(workoutName, sessionId, workoutId, workoutType, null, remoteSessionId)

            WorkoutSessionType.Athlete -> {
                // Either the new-train release toggle or the user's beta opt-in turns on the new
                // flow. With both off, Athlete falls back to the same ActionPerformWorkout that
                // CustomPlan uses.
                val routeToNavigation = featureToggleRepository.isNewTrainReleaseEnabled() || betaProgrammeUseCase.isOptedIn()
                if (!routeToNavigation) {
                    return ActionPerformWorkout(workoutName, sessionId, workoutId, workoutType, null, remoteSessionId)
                }

                val workoutType2 = workoutTypeRepository.getWorkoutType()
                // Only CheckList launches the train screen directly; every other type goes to type
                // selection first. Both branches pass false as the fourth argument.
                when (workoutType2) {
                    WorkoutType2.CheckList -> {
                        ActionLaunchTrain(workoutId, sessionId, archievedSessionId, false, remoteSessionId, sourceWorkoutName, workoutName, purposeId)
                    }
                    else -> {
                        ActionLaunchTrainWorkoutTypeSelection(workoutId, sessionId, archievedSessionId, false, remoteSessionId, sourceWorkoutName, workoutName, purposeId)
                    }
                }
            }

            WorkoutSessionType.Community -> {
                // A missing community workout ends the method with null, while a missing
                // collection name falls back to an empty string.
                val workout = contentRepo.getCommunityWorkout(workoutId) ?: return null
                val collectionName = contentRepo.collectionNameOfWorkout(workoutId) ?: ""
                ActionPerformCommunityWorkout(workout, null, collectionName, sessionId, remoteSessionId)
            }

            WorkoutSessionType.DrataVio -> {
                // Unlike Community, no collection name is looked up here, and a missing
                // follow-along workout returns null.
                val workout = contentRepo.getFollowAlongWorkout(workoutId) ?: return null
                ActionPerformFollowAlongWorkout(workout, sessionId, null, false, remoteSessionId)
            }
        }
    }
}

package app.customplan2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.customplan.CustomPlanEntity
import app.workout.tracking.WorkoutTrackingUseCase
import com.gartedor.fitness.common.api.SharingServiceRepo
import customplan.repository.PlanRepository

/**
 * The custom plan screen's state: the plan named by the screen's arguments, observed from the
 * repository so reorders and deletions show at once. The repository is closed with the view model.
 */
class ViewCustomPlanViewModel(
    val repository: PlanRepository,
    val workoutTracking: WorkoutTrackingUseCase,
    args: Lazy<ViewCustomPlanFragmentArgs>,
    /** The sharing service the plan's share item goes through, for the signed-in user. */
    val appContext: SharingServiceRepo,
) : ViewModel() {

    val planId: String = args.value.planId

    @JvmField
    val plan: LiveData<CustomPlanEntity?> = repository.observePlan(planId).asLiveData()

    /** Makes the plan the user's current one (the repository's restorePlan). */
    suspend fun setAsCurrentPlan(plan: CustomPlanEntity) {
        repository.restorePlan(plan.id)
    }

    /** Reports a plan day's workout as started (a day card's start button). */
    fun reportWorkoutStarted(dayId: String, dayName: String, planName: String) {
        viewModelScope.launch { workoutTracking.trackWorkoutStarted(dayId, dayName, planName, isCustom = true) }
    }

    override fun onCleared() {
        repository.close()
        super.onCleared()
    }
}

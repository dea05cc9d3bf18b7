package app.customplan2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.customplan.CustomPlanEntity
import app.workout.tracking.WorkoutTrackingUseCase
import customplan.repository.PlanRepository

/**
 * The custom plan screen's state: the plan named by the screen's arguments, observed from the
 * repository so reorders and deletions show at once. The repository is closed with the view model.
 */
class ViewCustomPlanViewModel(
    val repository: PlanRepository,
    val workoutTracking: WorkoutTrackingUseCase,
    args: Lazy<ViewCustomPlanFragmentArgs>,
) : ViewModel() {

    val planId: String = args.value.planId

    val plan: LiveData<CustomPlanEntity?> = repository.observePlan(planId).asLiveData()

    override fun onCleared() {
        repository.close()
        super.onCleared()
    }
}

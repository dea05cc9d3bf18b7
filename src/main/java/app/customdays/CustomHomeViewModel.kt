/*
 * Backs the custom home screen with two live lists. Plans are collected from the plan repository's
 * flow through a PlanListCollector that puts the enabled plan first. Saved days are a Realm query
 * whose change listener refreshes the counts. Both orders come from the user's stored sort
 * settings when reloadData runs at construction. refresh restarts only the plan collection with a
 * new order, cancelling the previous one through plansJob. The empty-state flag follows the plan
 * list, and the plan repository is closed when the view model is cleared.
 */
package app.customdays

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.customplan.CustomPlanEntity
import app.remotedb.RealmManager
import app.settings3.AppSettings
import repository.UserSettingRepository
import com.gartedor.fitness.common.api.SharingApiServiceRepo
import com.gartedor.fitness.common.api.SharingServiceRepo
import com.gartedor.fitness.common.db.model.SavedCustomDay
import customplan.repository.PlanRepository
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlin.coroutines.coroutineContext
import app.goal.SortOrder
import app.share.ShareController
import com.gartedor.fitness.common.model.SharedItem
import kotlinx.coroutines.flow.map
import com.gartedor.fitness.ui.custom.edit.plan.EditCustomPlanActivity
import com.gartedor.fitness.ui.custom.edit.workout.EditCustomWorkoutActivity
import com.gartedor.fitness.ui.custom.home.CustomHomeFragment
import ui.base.BaseAuthenticatedUserViewModel

class CustomHomeViewModel(
        databaseRepo: RealmManager,
        analytics: EventTracker,
        shareServiceRepo: SharingApiServiceRepo,
        repository: PlanRepository,
        settingsRepository: AppSettings,
        userSettingRepository: UserSettingRepository
) : BaseAuthenticatedUserViewModel(databaseRepo, analytics) {
    val sharingRepo: SharingServiceRepo = shareServiceRepo
    val planRepository: PlanRepository = repository
    val settingsRepo: AppSettings = settingsRepository
    val userSettingRepo: UserSettingRepository = userSettingRepository

    /**
     * Plan and day totals, for example 3 plans and 5 days give (3, 5); stays null until
     * updateCounts has seen both lists with the days loaded.
     */
    var selectedCounts: Pair<Int, Int>? = null

    val savedDaysLiveData = MutableLiveData<RealmResults<SavedCustomDay>>()
    val planListLiveData = MutableLiveData<List<CustomPlanEntity>>()

    val visiblePlans: LiveData<List<CustomPlanEntity>> = planListLiveData
    @JvmField val savedDays: LiveData<RealmResults<SavedCustomDay>> = savedDaysLiveData
    val emptyStateLiveData = MediatorLiveData<Boolean>()

    /** The collection of the plan list in its current sort order; a new order replaces it. */
    private var plansJob: Job? = null

    init {
        reloadData()
        // The source is added after reloadData, so the empty flag tracks every later plan list
        // change; the collector also updates it directly.
        emptyStateLiveData.addSource(visiblePlans) { updateEmptyState() }
    }

    fun updateCounts() {
        val plans = visiblePlans.value ?: return
        val days = savedDays.value ?: return
        val counts = plans.size to days.size

        // Only loaded Realm results count, and an unchanged pair is not reassigned.
        if(days.isLoaded && counts != selectedCounts) {
            selectedCounts = counts
        }
    }

    fun updateEmptyState() {
        val plans = planListLiveData.value
        // True for a null or empty list: null gives true, and two plans give false.
        val isEmpty = plans?.isNotEmpty() != true
        // postValue hands the value to the main thread later, so this can be called from any
        // thread.
        emptyStateLiveData.postValue( isEmpty)
    }

    /** Collapses the FAB menu and opens the plan editor for a new plan. */
    fun createPlan(fragment: CustomHomeFragment) {
        fragment.fabMenu?.takeIf { it.expanded }?.animate(false)
        fragment.context?.let { fragment.startActivity(EditCustomPlanActivity.IntentFactory.createIntent(it, null)) }
    }

    /** Collapses the FAB menu and opens the workout editor for a new workout. */
    fun logWorkout(fragment: CustomHomeFragment) {
        fragment.fabMenu?.takeIf { it.expanded }?.animate(false)
        fragment.context?.let { fragment.startActivity(EditCustomWorkoutActivity.IntentBuilder.createIntent(it, null)) }
    }

    /** Re-collects the plan list in the given order, ending the previous collection. */
    suspend fun refresh(sortOrder: SortOrder) {
        plansJob?.cancel()
        // Records the calling coroutine's Job, so a later refresh cancels this collection by
        // cancelling its caller; collect below suspends until then.
        plansJob = coroutineContext[Job]
        planRepository.observePlans(sortOrder).map { it.filterNotNull() }.collect(PlanListCollector(this))
    }

    /** Deletes the plan (the confirmed delete of a plan card). */
    suspend fun change(planId: String) {
        planRepository.deletePlan(planId)
    }

    suspend fun delete(planId: String) {
        planRepository.deletePlan(planId)
    }

    /** Shares the plan's link; nothing happens for an unknown id or a plan without content. */
    suspend fun createShareLink(planId: String, shareCallback: ShareController.ShareCallback) {
        planRepository.loadPlan(planId)?.customPlan?.let { customPlan ->
            ShareController(analytics, sharingRepo).doShareItem(SharedItem(customPlan), shareCallback)
        }
    }

    override fun onCleared() {
        // Releases the plan repository before the base-class cleanup.
        planRepository.close()
        super.onCleared()
    }

    override fun reloadData() {
        val userSettingsRepository = userSettingRepo
        // Holds the stored plan sort order, which sets the order that observePlans emits in.
        val selectedPlanId = userSettingsRepository.getCustomPlansSortOrder()
        plansJob = viewModelScope.launch {
            planRepository.observePlans(selectedPlanId)
                    .map { it.filterNotNull() }.collect(PlanListCollector(this@CustomHomeViewModel))
        }
        val selectedDaysId = userSettingsRepository.getCustomDaysSortOrder()
        // The days query runs now and synchronously via findAll on the manager's Realm, in the
        // stored day sort order.
        val days = SavedCustomDay.Query.days(databaseRepo.getRealm(), selectedDaysId).findAll()
        savedDaysLiveData.value = days
        // Each change to the live results re-runs updateCounts, which keeps the day total in
        // selectedCounts current.
        days.addChangeListener(RealmChangeListener<RealmResults<SavedCustomDay>> { updateCounts() })
    }
}

/*
 * Backs a month-by-month workout progress screen with Realm data. reloadData runs an async query
 * for completed sessions, optionally limited to one plan. A listener on those results works out
 * the range of months the scroller covers, and selects a month when none is set or the current one
 * falls outside the range. setMonth then runs a second async query for that month's sessions and
 * posts the first result to workoutsToShow. Deletion, summary building and workout-start tracking
 * go straight to Realm or to the injected use cases.
 */
package com.gartedor.fitness.ui.progress

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.goal.WeightUnit
import app.remotedb.RealmManager
import app.workout.tracking.WorkoutTrackingUseCase
import app.workout2.ContentType
import app.workoutsession.toWorkoutSessionDataModel
import app.workoutsession2.DeleteSessionTransaction
import beta.BetaProgrammeUseCase
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.common.api.SharingServiceRepo
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.GregorianCalendar
import kotlinx.coroutines.launch
import exercise.summary.ExerciseSummaryMapper as WorkoutCompleteSummaryCreator
import ui.base.BaseAuthenticatedUserViewModel

class ProgressViewModel(
    databaseRepo: RealmManager,
    analytics: EventTracker,
    private val shareRepo: SharingServiceRepo,
    private val limitToPlanId: String?,
    private val workoutTrackingUseCase: WorkoutTrackingUseCase,
    private val betaProgrammeUseCase: BetaProgrammeUseCase,
) : BaseAuthenticatedUserViewModel(
    databaseRepo,
    analytics
) {

    private var shouldShowTrainBeta: Boolean = false

    fun shouldShowTrainBeta(): Boolean = shouldShowTrainBeta

    suspend fun reportWorkoutStarted(
        workoutId: String,
        customWorkoutName: String? = null,
        authorName: String? = null,
        isFeatured: Boolean,
        isBeta: Boolean,
    ) {
        // Forwards the custom name as workoutName and the author as creatorName, and always passes
        // isCustom as false.
        workoutTrackingUseCase.trackWorkoutStarted(
            workoutId = workoutId,
            workoutName = customWorkoutName,
            isCustom = false,
            creatorName = authorName,
        )
    }

    suspend fun getWorkoutFormatType(id: String): ContentType? {
        return workoutTrackingUseCase.workoutOverviewDataRepository.getWorkoutFormat(id)
    }

    data class MonthToShow(
        val year: Int,
        val month: Int
    ) {
        /**
         * Counts months from year zero, so consecutive months differ by one even across a year
         * boundary: year 5, month 11 gives 71, and year 6, month 0 gives 72. month uses Calendar's
         * zero-based numbering, because both callers fill it from Calendar fields.
         */
        val value: Int = year * 12 + month
    }

    data class DatesToShow(
        val from: MonthToShow,
        val to: MonthToShow
    )

    private val _workoutsToShow = MutableLiveData<RealmResults<WorkoutSession>?>()
    val workoutsToShow: LiveData<RealmResults<WorkoutSession>?> = _workoutsToShow

    private val _workoutDates = MutableLiveData<DatesToShow>()
    val workoutDates: LiveData<DatesToShow> = _workoutDates

    private val _currentMonth = MutableLiveData<MonthToShow>()
    val currentMonth: LiveData<MonthToShow> = _currentMonth

    /**
     * Assigned by reloadData, which init calls first, so it is set before any other use.
     */
    private lateinit var allWorkoutResults: RealmResults<WorkoutSession>

    init {
        reloadData()
        // The flag stays false until the opt-in state is read.
        viewModelScope.launch { shouldShowTrainBeta = betaProgrammeUseCase.isOptedIn() }
    }

    private fun oldestWorkoutQuery() {
        // The listener stays attached to these results, so every change to the completed sessions,
        // including one made by deleteWorkout, recomputes the month range.
        allWorkoutResults.addChangeListener(RealmChangeListener<RealmResults<WorkoutSession>> { sessions ->
            val firstSession = sessions.first(null)
            val lastSession = sessions.last(null)
            val firstSessionDate = firstSession?.date
            val lastSessionDate = lastSession?.date

            firstSessionDate.toString()
            lastSessionDate.toString()

            val oldestWorkoutCal = GregorianCalendar()
            // Pinning the day to the first keeps the two-month step back from being shifted by
            // short months.
            oldestWorkoutCal[DAY_OF_MONTH] = 1
            val latestMonthInScroller = MonthToShow(
                oldestWorkoutCal[Calendar.YEAR],
                oldestWorkoutCal[MONTH]
            )
            oldestWorkoutCal.add(
                Calendar.MONTH,
                -2
            )

            val oldestWorkoutTwoMonthsAgoDate = oldestWorkoutCal.time
            val lastWorkoutDate = lastSession?.date ?: oldestWorkoutTwoMonthsAgoDate
            // The range reaches back two months, or further to lastSession's date when that date
            // is not after the two-month point. With no sessions, the fallback equals the
            // two-month point, so the range stays two months. Example: if the current month is 5,
            // latest is 5 and oldest is 3 of the same year; a last session in month 10 of the
            // previous year moves oldest there.
            if (lastWorkoutDate.after(oldestWorkoutTwoMonthsAgoDate)) {
                oldestWorkoutCal.time = oldestWorkoutTwoMonthsAgoDate
            } else {
                oldestWorkoutCal.time = lastWorkoutDate
            }

            val oldestMonthInScroller = MonthToShow(
                oldestWorkoutCal[Calendar.YEAR],
                oldestWorkoutCal[MONTH]
            )
            val latestMonthValue = latestMonthInScroller.value
            val oldestMonthValue = oldestMonthInScroller.value

            val monthsFrom = _workoutDates.value
            // Posting only when the range differs keeps observers from redrawing the scroller for
            // an unchanged range.
            if (monthsFrom == null || monthsFrom.from.value != oldestMonthValue || monthsFrom.to.value != latestMonthValue) {
                _workoutDates.postValue(
                    DatesToShow(
                        oldestMonthInScroller,
                        latestMonthInScroller
                    )
                )
            }

            // When no month is selected yet, or the selected month is outside the new range, the
            // latest month is selected.
            _currentMonth.value?.takeIf { it.value in oldestMonthValue..latestMonthValue } ?: run {
                setMonth(latestMonthInScroller)
            }
        })
    }

    fun deleteWorkout(sessionId: String) {
        // Runs the delete in a transaction on the Realm from getRealm(). The listener on
        // allWorkoutResults then sees the change.
        databaseRepo.getRealm()
            .executeTransaction(DeleteSessionTransaction(sessionId))
    }

    override fun reloadData() {
        // A non-null limitToPlanId limits the sessions, and so the month range, to that plan.
        allWorkoutResults = limitToPlanId?.let {
            WorkoutSession.Query.completedWorkoutForPlan(it, databaseRepo.getRealm()).findAllAsync()
        } ?: WorkoutSession.Query.completedWorkouts(databaseRepo.getRealm()).findAllAsync()

        oldestWorkoutQuery()
    }

    fun isPlan(type: WorkoutSessionType): Boolean =
        (type == WorkoutSessionType.CustomPlan || type == WorkoutSessionType.Athlete)

    fun setMonth(month: MonthToShow) {
        month.toString()
        // Selecting the month already shown does nothing, so no query is restarted.
        if (month == _currentMonth.value) {
            return
        }
        _currentMonth.postValue(month)
        // Observers get null while the month's query loads.
        _workoutsToShow.postValue(null)
        val calendar = GregorianCalendar()
        // Sets year, month, day 1, and hour, minute and second to zero. The window therefore runs
        // from the start of this month to the start of the next, and add carries December over
        // into the next year.
        calendar[month.year, month.month, 1, 0, 0] = 0
        val startDate = calendar.time
        calendar.add(Calendar.MONTH, 1)
        val endDate = calendar.time

        // Detaching the previous month's listener keeps a slower earlier query from posting over
        // the newly selected month.
        currentQuery?.let {
            it.removeAllChangeListeners()
        }
        currentQuery = WorkoutSession.Query.completedWorkoutsBetween(
            startDate,
            endDate,
            limitToPlanId,
            WorkoutSessionType.values(),
            databaseRepo.getRealm()
        ).findAllAsync().also { query ->
            // Delivers the first result for the month, then stops listening.
            query.addChangeListener(object : OrderedRealmCollectionChangeListener<RealmResults<WorkoutSession>> {
                override fun onChange(newResults: RealmResults<WorkoutSession>, changeSet: OrderedCollectionChangeSet) {
                    changeSet.toString()
                    _workoutsToShow.postValue(newResults)
                    newResults.removeChangeListener(this)
                }
            })
        }
    }

    /**
     * Declared after init, so its null initializer runs after init's reloadData. setMonth is
     * reached from the Realm listener callback, which is delivered after construction.
     */
    private var currentQuery: RealmResults<WorkoutSession>? = null


    /**
     * Returns null when no session has this id. Otherwise the session is converted to its data
     * model and summarised in the given weight unit.
     */
    fun workoutSummary(sessionId: String, unit: WeightUnit): WorkoutCompletedSummary? {
        val session = WorkoutSession.Query.workoutSession(
            sessionId,
            databaseRepo.getRealm()
        ) ?: return null
        return WorkoutCompleteSummaryCreator.toWorkoutCompletedSummary(
            session.toWorkoutSessionDataModel(),
            unit
        )
    }

}

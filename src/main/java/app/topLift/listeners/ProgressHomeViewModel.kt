/*
 * Backs the progress home screen by joining the recently used creator plan with the bookmarked
 * items into a Content state, and by loading three top-lift values into LiveData once at creation.
 * Each plan or bookmark emission rebuilds the whole day-by-day workout list, looking up content
 * types and marking bookmarked entries. A bookmark click writes to the repository, emits a one-off
 * event, then sends tracking that reads the last plan kept by the combine step. Clearing the
 * ViewModel closes the plan, bookmark and lift sources.
 */
package app.topLift.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import app.events3.BaseViewModel
import app.plan4.PlanDataModel
import app.plan4.RestDayPreviewDataModel
import app.plan4.WorkoutPreviewDataModel
import analytics.ProgressAnalytics
import app.resume.PlanDayType
import app.resume.TimeOfDay as PlanWorkoutTimeOfDay
import app.resume.ResumePlanViewHolderItem
import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.ui.progress.usecase.ResumeCreatorPlanUseCase
import content.MetadataRepository
import content2.ContentRecord
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import quatevia.TopLiftSource
import java.net.URL

class ProgressHomeViewModel(
    val analytics: EventTracker,
    private val topLiftsRepository: TopLiftSource,
    private val resumeCreatorPlanUseCase: ResumeCreatorPlanUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val metadataRepository: MetadataRepository,
    private val bookmarkTrackingUseCase: BookmarkTrackingUseCase,
    val progressAnalytics: ProgressAnalytics
) : BaseViewModel<HomeUiState, HomeEvent>(HomeUiState.Idle) {

    /**
     * Last plan seen by the combine step, null included; bookmark tracking reads its name and
     * author.
     */
    var currentCreatorPlan: PlanDataModel? = null
        private set

    init {
        viewModelScope.launch {
            // combine waits for both flows to emit once, then reruns on each change, so a bookmark
            // change alone rebuilds the list with fresh flags.
            resumeCreatorPlanUseCase.observeRecentlyUsedCreatorPlans()
                .combine(bookmarkUseCase.bookmarkRepository.observeBookmarkedItems()) { basePlan, bookmarks ->
                    currentCreatorPlan = basePlan
                    // No recent plan gives Content with a null plan, not Idle.
                    basePlan?.let { buildCreatorPlanState(it, bookmarks) }
                }
                .collect { setState(HomeUiState.Content(it)) }
        }

        val topLiftTypes = listOf(TopLift.Squat, TopLift.Benchpress, TopLift.Deadlift)

        viewModelScope.launch {
            // Fetched once at creation; nothing here refreshes these values.
            val lifts = topLiftsRepository.fetchTopLifts(topLiftTypes)
            lifts.forEach {
                when (it.key) {
                    TopLift.Squat   -> squatLift.value   = it.value
                    TopLift.Deadlift   -> deadliftLift.value    = it.value
                    TopLift.Benchpress   -> benchpressLift.value = it.value
                }
            }
        }
    }

    val squatLift = MutableLiveData<Double>()
    val deadliftLift = MutableLiveData<Double>()
    val benchpressLift = MutableLiveData<Double>()

    fun onBookmarkClicked(item: ResumePlanViewHolderItem) {
        viewModelScope.launch {
            // A false flag deletes the stored bookmark and a true one saves it; tracking then gets
            // the same flag.
            if (!item.isBookmarked) {
                bookmarkUseCase.bookmarkRepository.deleteBookmarkItem(item.workoutId, item.contentType)
                emitEvent(HomeEvent.BookmarkRemoved)
            } else {
                bookmarkUseCase.updateBookmark(item.workoutId, item.contentType)
                emitEvent(HomeEvent.BookmarkAdded)
            }

            trackBookmarkItem(item)
        }
    }

    private suspend fun trackBookmarkItem(item: ResumePlanViewHolderItem) {
        // Both stay null until the plan flow has emitted a plan.
        val basePlanName = currentCreatorPlan?.name
        val authorName = currentCreatorPlan?.author?.name

        // A null item name or null properties end the call without tracking.
        val properties = bookmarkTrackingUseCase.toBookmarkBaseTrackingProperties(
            item.workoutId,
            item.contentType,
            item.name ?: return,
            authorName,
            basePlanName
        ) ?: return

        bookmarkTrackingUseCase.trackBookmarkViewed(properties, "Progress View", null, null, item.isBookmarked)
    }

    private suspend fun toExploreItemList(
        basePlan: PlanDataModel,
        bookmarks: List<ContentRecord>
    ): List<ResumePlanViewHolderItem> {

        val exploreItems = mutableListOf<ResumePlanViewHolderItem>()
        // One item per workout, so a day with two workouts gives two items with the same day
        // number.
        basePlan.schedule.forEachIndexed { index, planDay ->
            planDay.workouts.forEach { workout ->
                val duration = (workout as? WorkoutPreviewDataModel)?.duration
                // 1 maps to morning and 2 to afternoon; any other value, or null for non-workout
                // entries, maps to anytime.
                val timeOfDay = when ((workout as? WorkoutPreviewDataModel)?.timeOfDay) {
                    1 -> PlanWorkoutTimeOfDay.MORNING
                    2 -> PlanWorkoutTimeOfDay.AFTERNOON
                    else -> PlanWorkoutTimeOfDay.ANYTIME
                }

                // Preview types other than these two are treated as workouts.
                val dayType = when (workout) {
                    is WorkoutPreviewDataModel -> PlanDayType.WORKOUT
                    is RestDayPreviewDataModel -> PlanDayType.REST_DAY
                    else -> PlanDayType.WORKOUT
                }

                // Rest entries skip the metadata lookup; its result may be null, which is handled
                // below.
                val contentType = if (dayType == PlanDayType.REST_DAY) {
                    "rest"
                } else {
                    metadataRepository.getContentType(workout.id)
                }
                // Both id and type must match, so a record with the same id but another type does
                // not count.
                val isBookmarked = bookmarks.any {
                    it.contentId == workout.id && it.contentType == contentType
                }

                // Rest entries never show the bookmark toggle.
                val shouldShowBookmark: Boolean = contentType != "rest"
                // Day numbers are 1-based (index 0 gives day 1); a malformed image URL makes URL
                // throw; a null type falls back to athleteWorkout.
                exploreItems.add(
                    ResumePlanViewHolderItem(
                        basePlan.id,
                        workout.id,
                        workout.name,
                        index+1,
                        duration,
                        URL(workout.imageUrl),
                        timeOfDay,
                        dayType,
                        isBookmarked,
                        shouldShowBookmark,
                        contentType ?: "athleteWorkout"
                    )
                )
            }
        }
        return exploreItems
    }


    private suspend fun buildCreatorPlanState(
        basePlan: PlanDataModel,
        bookmarks: List<ContentRecord>
    ): ProgressCreatorPlanModel {
        return ProgressCreatorPlanModel(
            title = basePlan.name,
            numberOfPlanDays = basePlan.numberOfDays,
            numberOfWeeks = basePlan.repeatForWeeks,
            workouts = toExploreItemList(basePlan, bookmarks)
        )
    }

    /**
     * Closes the plan, bookmark and lift sources after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        bookmarkUseCase.close()
        resumeCreatorPlanUseCase.close()
        topLiftsRepository.close()
    }

}

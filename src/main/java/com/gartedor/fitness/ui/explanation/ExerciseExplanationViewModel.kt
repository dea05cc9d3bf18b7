/*
 * Backs a screen that explains the exercises of a workout playlist. It holds the selected exercise
 * index and the video-playing flag as observable values, moves between exercises the playlist
 * treats as playable, and sends view analytics events. On creation it clamps the start index. A
 * coroutine then fills any missing workout type, author and workout name from the repositories
 * before the first view event is sent. Later page changes go through trackPageChange, which picks
 * a transcript or video event, and each event resolves the workout's campaign through up to two
 * collection checks.
 */
package com.gartedor.fitness.ui.explanation

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import audio.AudioFocusController
import campaign.ContentCampaignName
import campaign.IsVideoPlayingInitializer
import formatting.ValueLiveData
import kotlinx.coroutines.launch
import app.workout.search.WorkoutOverviewRepository
import app.settings3.AppSettings
import tracking.ExplanationScreenViewTrackingProperties
import workout.session.WorkoutRepository as ContentRepository
import app.workout.WorkoutRepository

public class ExerciseExplanationViewModel(
    internal val playlist: ExplanationPlaylist,
    private var index: Int,
    private val origin: String?,
    val analytics: EventTracker,
    private val settingsRepository: AppSettings,
    private val contentRepo: ContentRepository,
    private val workoutDataRepo: WorkoutRepository,
    private val workoutOverviewDataRepository: WorkoutOverviewRepository,
    internal val soundManager: AudioFocusController,
) : ViewModel() {

    private val isLoadingState = ValueLiveData(false)
    /**
     * This is the same object as isLoadingState, so a write through either name reaches the same
     * observers.
     */
    internal val isLoading = isLoadingState

    @JvmField internal val isVideoPlayingState = ValueLiveData(false)
    internal val isVideoPlaying = isVideoPlayingState
    /**
     * This is computed once, on first read, by IsVideoPlayingInitializer given this view model,
     * and later reads return that cached value.
     */
    internal val isVideoPlayingValue: Boolean by lazy(IsVideoPlayingInitializer(this))

    /**
     * An out-of-range start falls back to 0; for example, index 5 with 3 exercises, or index -1,
     * both start at 0.
     */
    internal val currentIndex = ValueLiveData(if (playlist.exercises.size > index && index >= 0) index else 0)

    internal var initialized = false

    init {
        // Keeps index equal to the clamped value, so view events read the same position that
        // currentIndex shows.
        index = currentIndex.value!!
        viewModelScope.launch {
            // The fields are filled only when one is missing, and the event below runs after this
            // in the same coroutine, so it carries the loaded values.
            if (playlist.analytics.workoutType == null || playlist.analytics.authorName == null || playlist.analytics.workoutName == null) {
                tryToPopulateAnalyticsFields()
            }
            sendViewVideoEvent(hasAnyExplanationVideo())
        }
        // This does not wait for the launched coroutine to finish, so canClose can be true while
        // analytics are still loading.
        this.initialized = true
    }

    /**
     * The second collection is checked only when the workout isn't in the first, so a workout in
     * both resolves to GS66.
     */
    private suspend fun resolveWorkoutCampaign(): ContentCampaignName {
        val isCampaign66member = contentRepo.isWorkoutInCollection(
            "5eaf8276735a445da5b58d8dfb594e79",
            playlist.analytics.workoutId,
        )
        if (isCampaign66member) {
            return ContentCampaignName.GS66
        }

        val isHomeWorkoutMember = contentRepo.isWorkoutInCollection(
            "5K54ERrdsfyhUEITrDScGH",
            playlist.analytics.workoutId,
        )

        return if (isHomeWorkoutMember) {
            ContentCampaignName.HomeWorkouts
        } else {
            ContentCampaignName.NoCampaign
        }
    }

    fun navigateToPlayable(increment: Int) {
        // A positive increment takes the next playable exercise and zero or negative takes the
        // previous one; the size of the increment is ignored, so 3 still moves one step.
        val next = if (increment > 0) playlist.nextPlayable(currentIndex.value!!) else playlist.prePlayable(currentIndex.value!!)
        if (next != null) {
            // The playlist returns an exercise rather than a position, so its position is looked
            // up; a null result leaves the selection unchanged.
            val newIndex = playlist.exercises.indexOf(next)
            if (newIndex <= playlist.exercises.size) {
                currentIndex.value = newIndex
            }
        }
    }

    /**
     * This reads currentIndex on each access, so it follows navigation.
     */
    internal val currentExercise: ExerciseExplanation get() = playlist.exercises[currentIndex.value!!]

    internal fun trackExerciseSelected(position: Int) {
        // Missing author or workout names are sent as empty strings, and position is passed as
        // given rather than taken from currentIndex.
        analytics.trackRemoveFromCart(
            playlist.analytics.authorName ?: "",
            playlist.analytics.planName,
            playlist.analytics.workoutName ?: "",
            currentExercise.name,
            position,
        )
    }

    /** The exercise at [index] is the one explained now; the view events name it. */
    internal fun startExerciseExplain(index: Int) {
        // Only index, which the view events read, changes here; currentIndex is left as is.
        this.index = index
    }

    /** A button of the up-next view moves [increment] playable exercises on (back when negative). */
    fun onUpNextClicked(increment: Int) = navigateToPlayable(increment)

    /** Moves to the next exercise that has a video. */
    internal fun nextExercise() = navigateToPlayable(1)

    /** Re-sends the current index, so the pages load the current exercise's video again. */
    internal fun reset() {
        currentIndex.value = currentIndex.value
    }

    /**
     * A null value counts as not playing.
     */
    internal fun isPlaying() = isVideoPlaying.value == true

    private var playbackStopped = false

    /** The athlete video's close button may show until its playback first stops. */
    internal val canClose: Boolean
        get() = initialized && !playbackStopped

    /** The athlete video stopped at [position] (ms) because it ended or failed. */
    internal fun onPlaybackFinished(position: Long) {
        // The flag is never reset in this view model, so canClose stays false from here on.
        playbackStopped = true
        isVideoPlayingState.value = false
    }

    /**
     * Returns true when the playlist finds a playable exercise after the current index; hasNext
     * gives the same answer.
     */
    internal fun hasNextExercise() = playlist.nextPlayable(currentIndex.value!!) != null

    internal fun hasNext() = hasNextExercise()

    /** The explained exercises. */
    internal val explanations: ExplanationPlaylist get() = playlist

    /** The user's setting: videos start by themselves. */
    fun isAutoPlay() = settingsRepository.isAutoPlayVideos()

    /**
     * Returns true when any exercise's media has an explanation video URL; trackPageChange uses
     * this to tell which page is the transcript.
     */
    internal fun hasAnyExplanationVideo() = playlist.exercises.any { it.media?.explanationVideoUrl != null }

    internal fun sendViewVideoEvent(isExerciseVideo: Boolean) {
        // Without an origin no event is sent. The campaign lookup suspends, so the event is built
        // in its own coroutine.
        origin?.let { origin ->
            viewModelScope.launch {
                // The card index prefers contentCardPosition and otherwise uses the 1-based index,
                // so index 2 gives "3"; the max index prefers totalExerciseCount and otherwise
                // uses the exercise count.
                analytics.trackProductInfo(
                    ExplanationScreenViewTrackingProperties(
                        contentInteractionType = "view",
                        contentCampaign = when (resolveWorkoutCampaign()) {
                            ContentCampaignName.HomeWorkouts -> "Home Workouts"
                            ContentCampaignName.GS66 -> "#CHALLENGE66"
                            ContentCampaignName.NoCampaign -> ""
                        },
                        exerciseID = playlist.exercises[index].stepId,
                        contentCardIndex = playlist.analytics.contentCardPosition?.toString() ?: (index + 1).toString(),
                        contentCardName = playlist.exercises[index].name,
                        contentType = if (isExerciseVideo) "creator exercise video" else "creator form loop video",
                        contentMaxIndex = (playlist.analytics.totalExerciseCount ?: playlist.exercises.size).toString(),
                        screenName = origin,
                        workoutID = playlist.analytics.workoutId,
                        workoutType = playlist.analytics.workoutType ?: "",
                        creatorName = playlist.analytics.authorName ?: "",
                        workoutName = playlist.analytics.workoutName ?: "",
                    ),
                )
            }
        }
    }

    /**
     * All three fields are overwritten, even ones already set. A missing workout stores empty
     * strings, which are non-null and so don't trigger a refill, but a missing format leaves
     * workoutType null, so the next page change looks it up again.
     */
    private suspend fun tryToPopulateAnalyticsFields() {
        val meta = playlist.analytics
        val workout = workoutDataRepo.getWorkout(meta.workoutId)
        val workoutType = workoutOverviewDataRepository.getWorkoutFormat(meta.workoutId)
        meta.workoutType = workoutType?.name
        meta.workoutName = workout?.name ?: ""
        meta.authorName = workout?.author?.name ?: ""
    }

    internal suspend fun trackPageChange(newPage: Int) {
        // The fields are filled first so that the transcript event below carries them.
        if (playlist.analytics.workoutType == null || playlist.analytics.authorName == null || playlist.analytics.workoutName == null) {
            tryToPopulateAnalyticsFields()
        }
        // When any video exists, page 0 is the video and page 1 is the transcript; otherwise page
        // 0 is the transcript. For example, with videos, newPage 1 sends the transcript event and
        // newPage 0 sends the video event with true.
        val isTranscriptPage = if (hasAnyExplanationVideo()) {
            newPage == 1
        } else {
            newPage == 0
        }
        if (isTranscriptPage) {
            origin?.let { origin ->
                viewModelScope.launch {
                    analytics.trackProductInfo(
                        ExplanationScreenViewTrackingProperties(
                            contentInteractionType = "view",
                            contentCampaign = when (resolveWorkoutCampaign()) {
                                ContentCampaignName.HomeWorkouts -> "Home Workouts"
                                ContentCampaignName.GS66 -> "#CHALLENGE66"
                                ContentCampaignName.NoCampaign -> ""
                            },
                            exerciseID = playlist.exercises[index].stepId,
                            contentCardIndex = playlist.analytics.contentCardPosition?.toString() ?: (index + 1).toString(),
                            contentCardName = playlist.exercises[index].name,
                            contentType = "creator exercise transcript",
                            contentMaxIndex = (playlist.analytics.totalExerciseCount ?: playlist.exercises.size).toString(),
                            screenName = origin,
                            workoutID = playlist.analytics.workoutId,
                            workoutType = playlist.analytics.workoutType ?: "",
                            creatorName = playlist.analytics.authorName ?: "",
                            workoutName = playlist.analytics.workoutName ?: "",
                        ),
                    )
                }
            }
        } else if (hasAnyExplanationVideo() && newPage == 0) {
            sendViewVideoEvent(true)
        } else {
            // Any other page is sent as a form loop view: page 2 or higher with videos, or page 1
            // or higher without them.
            sendViewVideoEvent(false)
        }
    }
}

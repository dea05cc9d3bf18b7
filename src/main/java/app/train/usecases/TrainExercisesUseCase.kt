package app.train.usecases

import app.R
import app.settings.MediaGenderProvider
import app.train.progress.Status
import com.gartedor.train.repositories.TrainWorkoutInProgressRepository
import app.settings.GSUserSettingsRepositoryImpl as GsUserSettingsRepository
import app.workout.WorkoutRepository
import app.workout.WorkoutRepositoryImpl
import app.workout.search.WorkoutOverviewDataRepositoryImpl
import app.workout.search.WorkoutOverviewRepository
import app.workout3.ExerciseSetsMapper
import app.workout3.TrainTrackingCMSMapping
import com.gartedor.train.repositories.TrainWorkoutInProgressRepositoryImpl
import tracking.UiInteractionBaseTrackingProperties
import tracking2.Section
import tracking2.SetIdentifier
import tracking2.TrackingSection

/**
 * Builds the sections of the workout in progress for the train screens and answers completion
 * questions about them; the two data builders each cache their result in a field that later calls
 * read.
 */
class TrainExercisesUseCase(
    workoutDataRepository: WorkoutRepositoryImpl,
    gsUserSettingsRepository: GsUserSettingsRepository,
    private val trainCMSMapping: ExerciseSetsMapper,
    private val trainTrackingCMSMapping: TrainTrackingCMSMapping,
    trainWorkoutInProgressRepository: TrainWorkoutInProgressRepositoryImpl,
    workoutOverviewDataRepository: WorkoutOverviewDataRepositoryImpl,
) {
    /**
     * The constructor takes the concrete repositories, and these fields keep them only under their
     * interface types, so the rest of the class uses just those interfaces.
     */
    private val workoutDataRepository: WorkoutRepository = workoutDataRepository
    private val gsUserSettingsRepository: MediaGenderProvider = gsUserSettingsRepository
    val trainWorkoutInProgressRepository: TrainWorkoutInProgressRepository = trainWorkoutInProgressRepository
    private val workoutOverviewDataRepository: WorkoutOverviewRepository = workoutOverviewDataRepository

    /**
     * Filled only by getNonTrackingWorkoutData and read by the not-completed branch of
     * isGroupCompleted; it stays empty until that call has run.
     */
    private var workoutSections: List<Section> = listOf()
    /**
     * Filled only by getTrackingWorkoutData and read by the completed branch of isGroupCompleted.
     */
    private var workoutGroups: List<TrackingSection> = listOf()

    /**
     * Counts the set groups in section 1 whose sets are all complete; a set group with no sets
     * counts as complete because all is true on an empty list.
     */
    suspend fun getExerciseCompleteCount(): Int {
        // The destructuring takes the first element of the pair, the tracking sections, and
        // shadows the field of the same name; each call also rebuilds workoutGroups, and the
        // result is 0 when no unfinished workout is in progress.
        return getTrackingWorkoutData()?.let { (workoutSections) ->
            workoutSections
                .filter { it.id == 1 }
                .flatMap { it.rounds }
                .flatMap { it.setGroups }
                .filter { it.sets.all { set -> set.isComplete } }
                .size
        } ?: 0
    }

    /**
     * Counts every set group in every round of section 1, so with getExerciseCompleteCount it
     * gives a done-of-total figure, for example 2 of 5.
     */
    suspend fun getExerciseTotalCount(): Int {
        return getTrackingWorkoutData()?.let { (workoutSections) ->
            workoutSections
                .filter { it.id == 1 }
                .flatMap { it.rounds }
                .flatMap { it.setGroups }
                .size
        } ?: 0
    }

    suspend fun getNonTrackingWorkoutData(): Pair<List<Section>, UiInteractionBaseTrackingProperties>? {
        val workoutProgress = trainWorkoutInProgressRepository.getWorkoutAndExercisesCompleted() ?: return null
        when (workoutProgress.status) {
            // An unfinished workout falls through and is built; a finished one yields null, just
            // as when there is no progress record.
            Status.NOT_COMPLETED -> {
            }
            Status.COMPLETED -> return null
        }
        // Also null when the workout from the progress record cannot be loaded.
        val workoutDeferred = workoutDataRepository.getWorkout(workoutProgress.workoutId) ?: return null
        val mediaGender = gsUserSettingsRepository.getMediaGender()
        val completedTrainings = workoutProgress.setIdentifiers
        val stringProvider = trainCMSMapping.resourceHelper
        // Section ids: 0 warm-up, 1 exercises, 2 cool-down
        val warmup = trainCMSMapping.toSetGroups(workoutDeferred.warmupExercises, mediaGender, stringProvider, 0, completedTrainings)
        val exercises = trainCMSMapping.toSetGroups(workoutDeferred.exercises, mediaGender, stringProvider, 1, completedTrainings)
        val cooldown = trainCMSMapping.toSetGroups(workoutDeferred.cooldownExercises, mediaGender, stringProvider, 2, completedTrainings)
        // A section is added only when it has set groups, so the list holds zero to three sections
        // and their ids stay 0, 1 and 2 whatever their position.
        workoutSections = buildList {
            if (warmup.isNotEmpty()) {
                val title = stringProvider.getString(R.string.training_warmup_title)
                add(Section(0, title, warmup))
            }

            if (exercises.isNotEmpty()) {
                val title = stringProvider.getString(R.string.workout)
                add(Section(1, title, exercises))
            }

            if (cooldown.isNotEmpty()) {
                val title = stringProvider.getString(R.string.training_cooldown_title)
                add(Section(2, title, cooldown))
            }
        }

        // Fetched only for the workout type, which falls back to an empty string when no overview
        // is found.
        val workoutOverview = workoutOverviewDataRepository.getWorkoutFullTrackingInfo(workoutDeferred.id)

        val trackingData = UiInteractionBaseTrackingProperties(
            workoutType = workoutOverview?.workoutType ?: "",
            workoutID = workoutDeferred.id,
            creatorName = workoutDeferred.author?.name ?: "",
            workoutName = workoutDeferred.name
        )

        return workoutSections to trackingData
    }

    suspend fun getTrackingWorkoutData(): Pair<List<TrackingSection>, UiInteractionBaseTrackingProperties>? {
        val workoutProgress = trainWorkoutInProgressRepository.getWorkoutAndExercisesCompleted() ?: return null
        when (workoutProgress.status) {
            Status.NOT_COMPLETED -> {
            }
            Status.COMPLETED -> return null
        }
        val workoutDeferred = workoutDataRepository.getWorkout(workoutProgress.workoutId) ?: return null
        val mediaGender = gsUserSettingsRepository.getMediaGender()
        val completedTrainings = workoutProgress.setIdentifiers.toHashSet()
        val exerciseInputs = workoutProgress.inputs
        // Completed set identifiers go in as a hash set, so the mapper can test membership without
        // scanning a list.
        workoutGroups = trainTrackingCMSMapping.mapSections(workoutDeferred, mediaGender, completedTrainings, exerciseInputs)
        val authorName = workoutDeferred.author?.name ?: ""
        val trackingData = UiInteractionBaseTrackingProperties(
            workoutType = "Athlete",
            workoutID = workoutDeferred.id,
            creatorName = authorName,
            workoutName = workoutDeferred.name
        )
        return workoutGroups to trackingData
    }

    suspend fun isGroupCompleted(group: SetIdentifier, completed: Boolean): Boolean {
        // Loads the exercises stored as completed for this section, round and set; only the
        // not-completed branch uses them.
        val completedTrainings = trainWorkoutInProgressRepository
            .findCompletedExercises(group.sectionId, group.roundId, group.setId)

        return if (completed) {
            // Looks the group up in workoutGroups, so getTrackingWorkoutData must run first for a
            // match to exist.
            val section = workoutGroups.firstOrNull { it.id == group.sectionId }
            val round = section?.rounds?.firstOrNull { it.roundId == group.roundId }
            // The set group is the one holding the set that group identifies.
            val setGroup = round?.setGroups?.firstOrNull { g -> g.sets.any { it.identifier == group } }
            // Without a matching set group the group counts as completed
            if (setGroup != null) {
                val exerciseSet = setGroup.sets.firstOrNull { it.identifier == group }
                exerciseSet != null
            } else {
                true
            }
        } else {
            // first throws NoSuchElementException when nothing matches, so
            // getNonTrackingWorkoutData must have built a section, round and set group with these
            // ids.
            val section = workoutSections.first { it.id == group.sectionId }
            val round = section.rounds.first { it.id == group.roundId }
            val set = round.setGroups.first { it.id == group.setId }
            // The group is complete when the stored count equals its set count, for example 3
            // completed exercises against 3 sets gives true and 2 against 3 gives false.
            completedTrainings.size == set.sets.size
        }
    }
}

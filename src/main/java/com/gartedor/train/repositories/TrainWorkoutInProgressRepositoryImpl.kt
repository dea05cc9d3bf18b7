/*
 * Keeps the state of the workout in progress. Workout and per-set exercise rows live in the
 * database through two DAOs. Completed set identifiers are held in memory, and a map of set
 * identifiers to strings sits in TrainWorkoutCache and is saved as JSON in the preference store.
 * startWorkout writes the workout row, and setExerciseCompleted updates the in-memory set and
 * stores a row for each change. The two getters reload the workout and rebuild the set from it.
 * getWorkoutInProgress also reloads the map that persistCascadedValue saved.
 */
package com.gartedor.train.repositories

import app.prefs.PreferencesKeyValueStore
import app.train.progress.TrainExerciseDao
import app.train.progress.TrainWorkoutInProgressDao
import entity.ExerciseEntity
import entity.TrainWorkoutInProgressProperties

import workout.TrainWorkoutInProgress
import timer.RestTimerMode
import app.workout3.toWorkout
import cache.TrainWorkoutCache

import app.secureprefs.PreferenceAccessor
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import tracking2.InputData
import tracking2.SetIdentifier
import java.util.Date

class TrainWorkoutInProgressRepositoryImpl(
    private val trainWorkoutInProgressDao: TrainWorkoutInProgressDao,
    private val trainExerciseDao: TrainExerciseDao,
    keyValueStore: PreferencesKeyValueStore
) : TrainWorkoutInProgressRepository {

    private val keyValueStore: PreferenceAccessor = keyValueStore

    /**
     * Holds the identifiers of completed sets. Both getters clear it and refill it from the stored
     * workout, and setExerciseCompleted then changes it one identifier at a time.
     */
    private val workoutsInProgress = HashSet<SetIdentifier>()

    override suspend fun getExercises(): List<ExerciseEntity> = trainExerciseDao.getAllExercises()

    override suspend fun getWorkoutStartTime(): Date {
        // With no workout in progress the current time is returned, so the result is never null.
        return trainWorkoutInProgressDao.getInProgress()?.startDate ?: Date()
    }

    override suspend fun startWorkout(
        workoutId: String,
        contentType: String?,
        trainContentType: String?,
        startDate: Date,
        workoutName: String?,
        workoutDescription: String?
    ) {
        // The row always starts with trainContentType "CMS" and 60000 for both timer durations. It
        // has an Auto rest timer with no start time and a closed, idle bottom sheet.
        val properties = TrainWorkoutInProgressProperties(
            workoutId = workoutId,
            trainContentType = "CMS",
            planId = contentType,
            planName = trainContentType,
            startDate = startDate,
            restTimerDuration = 60000L,
            activeRestTimerDuration = 60000L,
            restTimerConfig = RestTimerMode.Auto.name,
            restTimerStartTime = null,
            isBottomSheetOpen = false,
            bottomSheetState = "Idle",
            workoutSetsRepsTrackingTypeStart = null,
            fromScreen = null,

        )
        trainWorkoutInProgressDao.insertWorkout(properties)
    }

    override suspend fun clearExercises() {
        trainExerciseDao.deleteAll()
    }

    override suspend fun cleanWorkoutInProgress() {
        TrainWorkoutCache.completedSets?.clear()
        TrainWorkoutCache.cache.clear()
        trainExerciseDao.deleteAll()
        trainWorkoutInProgressDao.deleteExercises()
    }

    override fun clearCache() {
        // Storing an empty string makes the next getWorkoutInProgress skip parsing, so the cache
        // map is not restored from it.
        keyValueStore.putString("", SUPPORT_KEY)
        keyValueStore.apply()
        TrainWorkoutCache.cache.clear()
    }

    override suspend fun getWorkoutAndExercisesCompleted(): TrainWorkoutInProgress? {
        workoutsInProgress.clear()
        val workout = trainWorkoutInProgressDao.getInProgressWithExercises()?.toWorkout()
        workoutsInProgress.addAll(workout?.setIdentifiers ?: emptyList())
        TrainWorkoutCache.completedSets = workoutsInProgress
        return workout
    }

    override suspend fun getWorkoutInProgress(): TrainWorkoutInProgress? {
        workoutsInProgress.clear()
        val content = keyValueStore.getStringValue(SUPPORT_KEY)
        // Null or empty content leaves TrainWorkoutCache.cache unchanged.
        if (!content.isNullOrEmpty()) {
            try {
                // The TypeToken keeps the generic key and value types, so Gson builds
                // SetIdentifier keys rather than plain strings.
                val type = object : TypeToken<HashMap<SetIdentifier, String>>() {}.type
                val hashMap = Gson().fromJson<HashMap<SetIdentifier, String>>(
                    content,
                    type
                )
                TrainWorkoutCache.cache = hashMap
            } catch (exception: JsonSyntaxException) {
                // Malformed JSON is only logged. The cache keeps its previous map and the workout
                // is still loaded below.
                Log.e("ElteTorInProgressRepositoryImpl", exception.message ?: "")
            }

        }
        val workoutInProgress = trainWorkoutInProgressDao.getInProgressWithExercises()?.toWorkout()
        workoutsInProgress.addAll(workoutInProgress?.setIdentifiers ?: emptyList())
        TrainWorkoutCache.completedSets = workoutsInProgress
        return workoutInProgress
    }

    override suspend fun setExerciseCompleted(
        setIdentifier: SetIdentifier,
        contentId: String,
        inputData: InputData,
        isCompleted: Boolean
    ) {
        // Marking a set as not completed removes its identifier. Adding an identifier that is
        // already present, or removing one that is absent, changes nothing.
        if (isCompleted) workoutsInProgress.add(setIdentifier) else workoutsInProgress.remove(
            setIdentifier
        )
        // A row is inserted for every change, completed or not. It copies the set's section, step,
        // round and set ids and the entered time, reps and weight.
        val exercise = ExerciseEntity(
            id = 0,
            elteTorId = contentId,
            sectionId = setIdentifier.sectionId,
            stepId = setIdentifier.stepId,
            roundId = setIdentifier.roundId,
            setGroupId = setIdentifier.setId,
            isCompleted = isCompleted,
            time = inputData.time,
            reps = inputData.reps,
            weight = inputData.weight
        )
        trainExerciseDao.insertExercise(exercise)
    }

    override fun findCompletedExercises(
        sectionId: Int,
        roundId: Int,
        setId: Int
    ): ArrayList<SetIdentifier> {
        // This matches section, round and set but not step, so sets from several steps can be
        // returned. The list is empty when none match.
        return workoutsInProgress.filter { it.sectionId == sectionId && it.setId == setId && it.roundId == roundId }
            .toCollection(ArrayList())
    }

    /**
     * Writes the whole cache map under SUPPORT_KEY, replacing what was stored there, for
     * getWorkoutInProgress to read back.
     */
    override fun persistCascadedValue() {
        // Map keys are objects, so they are written in complex (array) form
        keyValueStore.putString(GsonBuilder().enableComplexMapKeySerialization().create().toJson(TrainWorkoutCache.cache), SUPPORT_KEY)
        keyValueStore.apply()
    }

    companion object {
        private const val SUPPORT_KEY = "cascadedValue"
    }
}

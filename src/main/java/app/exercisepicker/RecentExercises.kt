/*
 * Holds the most recently used exercises as LiveData, refreshed on request from a Realm-backed
 * store.
 */
package app.exercisepicker

import androidx.lifecycle.MutableLiveData
import exercise.ExerciseModel
import recentlyused.RealmRecentlyUsedExerciseStore
import recentlyused.RecentlyUsedExerciseStore

class RecentExercises(
    recentlyUsedExerciseRepository: RealmRecentlyUsedExerciseStore,
) {
    private val repository: RecentlyUsedExerciseStore = recentlyUsedExerciseRepository
    private val limit = 5
    private val mutableRecent = MutableLiveData<List<ExerciseModel>>()

    val recentExercises: MutableLiveData<List<ExerciseModel>> = mutableRecent

    suspend fun reload() {
        val stored = repository.store()
        // postValue can be called off the main thread. Only the first five entries are kept, so
        // eight stored entries publish five, and fewer than five are published as they are.
        mutableRecent.postValue(stored.take(limit))
    }
}

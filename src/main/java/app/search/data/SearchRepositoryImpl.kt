/*
 * Backs the search screen by keeping recent searches as one JSON array string under the key
 * "recentHistory" in a PreferenceAccessor. Content search, workout formats and the user's gender
 * are delegated to the injected repositories. Saving and clearing both finish with store.apply()
 * so their changes are committed.
 */
package app.search.data

import app.goal.Gender
import app.secureprefs.PreferenceAccessor
import repository.UserSettingRepository
import app.workout.search.WorkoutOverviewRepository
import app.workout2.ContentType
import org.json.JSONArray
import org.json.JSONException

class SearchRepositoryImpl constructor(private val searchDataContentRepo:SearchDataRepository,
                                       private val store: PreferenceAccessor,
                                       private val workoutOverviewDataRepository : WorkoutOverviewRepository,
                                       private val userSettingRepository: UserSettingRepository) : SearchRepository {
    override fun getUserSettings(): Gender {
        return userSettingRepository.getUserGender()
    }

    /**
     * Get the recent searches History
     */
    override fun getRecentSearches(): ArrayList<String> {
        var ret: ArrayList<String>? = null
        try {
            // A missing stored value leaves ret null, which becomes an empty list on return.
            var stored = store.getStringValue("recentHistory")
            if (stored != null) {
                val jsonarray = JSONArray(stored)
                val list = ArrayList<String>()
                for (i in 0 until jsonarray.length()) {
                    list.add(jsonarray.getString(i))
                }
                // The list is assigned only after the whole array is read, so a JSONException
                // partway through returns an empty list rather than a partial one.
                ret = list
            }
        } catch (e: JSONException) {
        }
        return ret?: ArrayList<String>()
    }
    /**
     * Store the recent searches History
     */
    override fun saveRecentSearches(recentSearches:List<String>) {
        try {
            val jsonArray: JSONArray = JSONArray(recentSearches)
            // The value comes first and the key second in this putString call.
            store.putString(jsonArray.toString(), "recentHistory")
        } catch ( e:JSONException) {}
        // apply runs even when building the array threw, and in that case nothing new has been
        // put.
        store.apply()
    }

    /**
     * Clear the recent searches History
     */
    override fun clearRecentSearches() {
        // Removing the key makes the next getRecentSearches return an empty list.
        store.remove("recentHistory")
        store.apply()
    }

    /**
     * Search in the content and return results
     */
    override suspend fun searchContent(query: String): SearchResult? {
        return searchDataContentRepo.performSearch(query)
    }

    override suspend fun getWorkoutOverview(workoutUuId: String): ContentType? {
        // The default getContentType in SearchRepository delegates here, so both return the
        // workout format from the overview repository.
        return workoutOverviewDataRepository.getWorkoutFormat(workoutUuId)
    }
}

package customday

import com.gartedor.fitness.common.model.MutableCustomDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import legacydata.CustomDayRepository

/**
 * Loads a saved custom day for the day editor, off the main thread.
 */
class CustomDayLoader(private val repository: CustomDayRepository) {

    suspend fun loadDay(id: String): MutableCustomDay? =
        withContext(Dispatchers.IO) { repository.getDay(id) }
}

/*
 * Maps the user's stored gender to the media gender. Male gives Male, and every other value gives
 * Female. The lookup runs on the main dispatcher.
 */
package app.settings

import app.goal.Gender
import app.goal.MediaGender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserDataRepository

class GSUserSettingsRepositoryImpl (val userDataRepository: UserDataRepository) : MediaGenderProvider {
    override suspend fun getMediaGender(): MediaGender {
        return withContext(Dispatchers.Main) {
            when (userDataRepository.getGender()) {
                Gender.Male -> MediaGender.Male
                else -> MediaGender.Female
            }
        }
    }
}

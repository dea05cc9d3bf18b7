package app.settings

import app.goal.MediaGender

/** The gender whose exercise media (images and videos) the user is shown. */
interface MediaGenderProvider {
    suspend fun getMediaGender(): MediaGender
}

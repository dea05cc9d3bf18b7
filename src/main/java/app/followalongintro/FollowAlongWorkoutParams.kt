/*
 * ToggleViewModel subclass for the follow-along intro screen that keeps the workout, source name,
 * realm and event tracker it was built with, and parses the workout's intro video URL once at
 * construction.
 */
package app.followalongintro

import android.net.Uri
import analytics.EventTracker
import app.personaltrainer.ui.ToggleViewModel
import com.gartedor.contentful.sync.room.FollowAlongWorkout
import io.realm.Realm

class FollowAlongWorkoutParams (
        val workout: FollowAlongWorkout,
        val sourceName: String?,
        val fitnessRealm: Realm,
        val analytics: EventTracker
) : ToggleViewModel() {

    init {
        Uri.parse(workout.introVideoUrl.toString())
    }

    /** The intro's play/pause action: flips the playing state the screen observes. */
    fun onActionClicked() = toggleFlag()

}

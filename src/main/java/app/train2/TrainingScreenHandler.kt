/*
 * Contract for the actions a training screen hands off: logging an event, opening settings from an
 * Activity, saving a workout result and showing a summary of exercises; most of them take a
 * NavController.
 */
package app.train2

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import tracking2.Exercise

public interface TrainingScreenHandler {
    public fun trackWorkoutEvent(
        context: NavController,
        action: String,
        category: String?,
        success: String?,
        error: String?,
    )

    public fun openSettings(context: Activity)

    /**
     * Suspending, and its last parameter is itself a suspending lambda, so an implementation can
     * invoke it from inside the same coroutine.
     */
    public suspend fun saveWorkoutResult(
        context: NavController,
        exerciseMetadata: TrainWorkoutResult?,
        fileUri: String?,
        isModified: Boolean,
        fileType: FragmentActivity,
        mimeType: suspend () -> Unit,
    )

    /**
     * Several text parameters are nullable and can be passed as null, while icon, note and the two
     * Int values are required.
     */
    public fun showWorkoutSummary(
        context: NavController,
        callback: List<Exercise>,
        reason: String,
        name: String?,
        title: String?,
        description: String?,
        icon: String,
        note: String,
        textAlignModern: String?,
        textAlignSmall: Int,
        textStyleLarge: Int,
    )
}

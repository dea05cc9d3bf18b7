/*
 * Navigation directions to the follow-along completion screen. The five plain values go into the
 * bundle under their property names, and the summary goes in as a Parcelable or a Serializable,
 * depending on which interface WorkoutCompletedSummary implements.
 */
package app.followalong.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.history.v2.WorkoutCompletedSummary
import java.io.Serializable

public data class ActionViewFollowAlongCompleted(
    public val workoutId: String,
    public val trainerName: String,
    public val subtitle: String,
    public val numberOfRounds: Int,
    public val percentageComplete: Int,
    public val summary: WorkoutCompletedSummary,
) : NavDirections {
    public override val actionId: Int = R.id.actionViewDrataVioCompleted

    @Suppress("CyclomaticComplexMethod")
    public override val arguments: Bundle
        get() {
            // A new Bundle is built on every read of arguments, so changes made to one returned
            // bundle do not reach later reads.
            val result = Bundle()
            result.putString("workoutId", this.workoutId)
            result.putString("trainerName", this.trainerName)
            result.putString("subtitle", this.subtitle)
            result.putInt("numberOfRounds", this.numberOfRounds)
            result.putInt("percentageComplete", this.percentageComplete)
            // This tests the declared class, so the branch is fixed for WorkoutCompletedSummary.
            // Parcelable is preferred when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
                // The cast cannot fail here because the class check above already passed.
                result.putParcelable("summary", this.summary as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WorkoutCompletedSummary::class.java)) {
                result.putSerializable("summary", this.summary as Serializable)
            } else {
                // Reached only when WorkoutCompletedSummary implements neither interface, and then
                // on every read of arguments.
                throw UnsupportedOperationException(WorkoutCompletedSummary::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Lists all six properties in declaration order, with summary shown through its own toString.
     */
    public override fun toString(): String {
        return "ActionViewDrataVioCompleted(" +
                "workoutId=$workoutId, " +
                "trainerName=$trainerName, " +
                "subtitle=$subtitle, " +
                "numberOfRounds=$numberOfRounds, " +
                "percentageComplete=$percentageComplete, " +
                "summary=$summary)"
    }
}

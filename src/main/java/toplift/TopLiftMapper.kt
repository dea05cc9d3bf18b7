/*
 * Maps a stored lift type back to the API lift of the same name, the reverse of the facade's
 * mapping.
 */
package toplift

import com.gartedor.fitness.common.api.fitness.model.TopLift
import com.gartedor.fitness.data.toplift.realmmodel.TopLiftType

fun TopLiftType.toTopLift(): TopLift =
    when (this) {
        TopLiftType.Squat -> TopLift.Squat
        TopLiftType.Benchpress -> TopLift.Benchpress
        TopLiftType.Deadlift -> TopLift.Deadlift
    }

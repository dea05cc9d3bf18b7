package workout

import app.train.progress.Status
import java.util.Date
import tracking2.InputData
import tracking2.SetIdentifier

/**
 * The workout in progress as the train use cases read it: its TrainWorkoutInProgress row with the sets
 * logged for it. [setIdentifiers] are the completed sets, [exercises] every logged set and [inputs]
 * what was entered for each of them.
 */
data class TrainWorkoutInProgress(
    val workoutId: String,
    val workoutType: String?,
    val planId: String?,
    val planName: String?,
    val startTime: Date,
    val status: Status,
    val setIdentifiers: List<SetIdentifier>,
    val exercises: List<SetIdentifier>,
    val inputs: HashMap<SetIdentifier, InputData>,
)

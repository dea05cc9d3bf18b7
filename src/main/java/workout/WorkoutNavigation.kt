package workout

import app.ui.collapse.WorkoutNavigator
import app.workout2.ContentType

/** Opens the workout [id] in the screen of its [format], coming from an athlete's page. */
fun WorkoutNavigator.navigateToWorkout(format: ContentType, id: String) =
    openWorkoutByType(format, id, "athlete")

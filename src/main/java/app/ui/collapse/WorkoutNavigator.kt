/*
 * Routes requests to open a workout to navigation destinations on the given NavController,
 * starting either from a Workout object or from a ContentType plus an id. Athlete workouts and
 * SetsAndReps content go to the sets-and-reps destination with null as its first argument.
 * Community and follow-along items go through openCommunity and openFollowAlong, and Custom
 * workouts trigger no navigation at all.
 */
package app.ui.collapse

import androidx.navigation.NavController
import app.di.ActionViewCommunityWorkout
import app.di.ActionViewFollowAlong
import app.di.ViewSetsAndRepsDirections
import app.workout2.ContentType
import com.gartedor.fitness.common.model.Workout

class WorkoutNavigator(private val navController: NavController) {
    fun openCommunity(id: String, fromScreen: String) {
        navController.navigate(ActionViewCommunityWorkout(id, "", fromScreen))
    }

    fun openFollowAlong(id: String, fromScreen: String) {
        navController.navigate(ActionViewFollowAlong(id, "", fromScreen))
    }

    fun openWorkout(workout: Workout, fromScreen: String) {
        when (workout) {
            is Workout.Athlete -> navController.navigate(
                ViewSetsAndRepsDirections(
                    null,
                    workout.id,
                    fromScreen
                )
            )

            is Workout.Community -> openCommunity(workout.id, fromScreen)
            is Workout.FollowAlong -> openFollowAlong(workout.id, fromScreen)
            is Workout.Custom -> {
            }
        }
    }

    fun openWorkoutByType(type: ContentType, id: String, fromScreen: String) {
        when (type) {
            // SetsAndReps uses the same sets-and-reps route as an athlete workout.
            ContentType.SetsAndReps -> navController.navigate(
                ViewSetsAndRepsDirections(
                    null,
                    id,
                    fromScreen
                )
            )

            // DrataVio content opens the follow-along destination.
            ContentType.DrataVio -> openFollowAlong(id, fromScreen)
            ContentType.Community -> openCommunity(id, fromScreen)
        }
    }
}

/*
 * When the state holds content, fills the results header: the state title goes in the subtitle, a
 * pluralised workout count goes in the title, and the list goes to the adapter. Other states leave
 * everything unchanged.
 */
package resultsworkout

import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutFragment
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutState

class WorkoutCountObserver(private val fragment: ResultsWorkoutFragment) : Function1<ResultsWorkoutState, Unit> {
    override fun invoke(state: ResultsWorkoutState) {
        if (state is ResultsWorkoutState.Content) {
            fragment.binding!!.headerBinding.apply {
                val headerBinding = this
                headerBinding.subtitleText.text = state.title
                val workoutsList = state.workoutsList
                // The count is both the plural selector and the format argument; for example, 3
                // workouts picks the plural form for 3 and fills it with 3.
                headerBinding.titleText.text = fragment.resources.getQuantityString(R.plurals.workout_title, workoutsList.size, *arrayOf<Any>(workoutsList.size))
                fragment.adapter?.setSections(workoutsList)
            }
        }
    }
}

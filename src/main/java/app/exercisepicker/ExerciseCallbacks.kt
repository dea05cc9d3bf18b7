/*
 * A single function object that serves three callers, chosen by clickListenerType, and casts
 * clickListenerDataObject to the type that caller needs. Type 0 stores edited notes in the
 * exercise edit model, type 1 reapplies layout insets on the explore home fragment, and any other
 * type passes an Int to PerformWorkoutFragment.bindValue.
 */
package app.exercisepicker

import app.binding.HomeScreenBinding
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment
import com.gartedor.fitness.ui.explore.ExploreHomeFragment
import com.gartedor.fitness.ui.perform.PerformWorkoutFragment

class ExerciseCallbacks(private val clickListenerType: Int, private val clickListenerDataObject: Any,) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // If the type does not match the object or argument, a cast throws ClassCastException.
        // Types 0 and 1 return Unit, and other types return whatever bindValue returns.
        return when (clickListenerType) {
            0 -> {
                val editFragment = clickListenerDataObject as EditExerciseFragment
                val notes = p1 as String
                EditExerciseFragment.DEFAULT_INDEX.let {
                    editFragment.editViewModel.exerciseDescription = notes
                    // onFieldsChanged comes after the assignment, so it sees the new description.
                    editFragment.editViewModel.onFieldsChanged()
                }
                Unit
            }

            1 -> {
                val exploreHomeFragment = clickListenerDataObject as ExploreHomeFragment
                // The argument is only cast, so anything other than an Int throws.
                p1 as Int
                ExploreHomeFragment.DEFAULT_INDEX.let {
                    exploreHomeFragment.applyLayoutInsets()
                }
                Unit
            }

            else -> {
                val homeScreenBinding = clickListenerDataObject as HomeScreenBinding
                val editExerciseText = p1 as Int
                PerformWorkoutFragment.bindValue(homeScreenBinding, editExerciseText)
            }
        }
    }
}

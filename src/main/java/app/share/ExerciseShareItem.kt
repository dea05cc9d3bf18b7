/*
 * Wraps a custom exercise as a list item with view type 3.
 */
package app.share

import com.gartedor.fitness.common.model.MutableCustomExercise

class ExerciseShareItem(
    val exercise: MutableCustomExercise
) : AdapterItem() {

    override fun getViewType(): Int {
        return 3
    }
}

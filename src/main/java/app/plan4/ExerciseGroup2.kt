package app.plan4

/**
 * Steps keep their list order; equality compares them element by element.
 */
data class ExerciseGroup2(
    val steps: List<ExerciseStep2>
) {
    // Printed under the model's plain name.
    override fun toString(): String = "ExerciseGroup(steps=$steps)"
}

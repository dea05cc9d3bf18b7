/*
 * Holds a typed reps count alongside a suggested one, with the typed value winning when reps are
 * read. Static helpers convert between reps and text.
 */
package com.gartedor.fitness.ui.perform.viewModel

class RepsInputHelper(
    var enteredReps: Int?
) {
    var suggestedReps: Int? = null

    val displayValue: String?
        get() = displayValue(enteredReps)

    val reps: Int?
        get() = enteredReps ?: suggestedReps

    val placeholderValue: String?
        get() = displayValue(suggestedReps)

    fun loadSuggestions(from: RepsInputHelper) {
        // Takes the other helper's effective count, its typed value first and its suggestion
        // second.
        suggestedReps = if (from.enteredReps != null) from.enteredReps else from.suggestedReps
    }

    fun setReps(fromString: String?) {
        enteredReps = fromString?.toIntOrNull()
    }

    companion object {
        fun displayValue(value: Int?): String? {
            return value?.toString()
        }

        fun repsFrom(text: CharSequence?): Int? {
            return try {
                text?.toString()?.toIntOrNull()
            } catch (e: Exception) {
                null
            }
        }
    }
}

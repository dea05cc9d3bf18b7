/*
 * Orders custom exercise summaries by name, ignoring case, by upper-casing both names in the
 * device's default locale, so "bench" and "Bench" compare as equal.
 */
package app.exercisepicker

import com.gartedor.fitness.common.model.CustomExerciseSummary
import java.util.Locale

class CaseInsensitiveNameComparator : Comparator<CustomExerciseSummary> {
    override fun compare(exercise1: CustomExerciseSummary, exercise2: CustomExerciseSummary): Int {
        val name1 = exercise1.name.uppercase(Locale.getDefault())
        val name2 = exercise2.name.uppercase(Locale.getDefault())
        return compareValues(name1, name2)
    }
}

/*
 * Orders body areas by their display strings in natural order.
 */
package app.exercisepicker

import com.gartedor.fitness.common.api.fitness.model.BodyArea

class BodyAreaComparator2 : Comparator<BodyArea> {
    override fun compare(a: BodyArea, b: BodyArea) =
        compareValues(a.displayString, b.displayString)
}

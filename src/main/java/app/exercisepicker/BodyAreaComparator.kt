/*
 * Orders body areas by their display strings, ascending in natural string order.
 */
package app.exercisepicker

import com.gartedor.fitness.common.api.fitness.model.BodyArea

class BodyAreaComparator : Comparator<BodyArea> {
    override fun compare(area1: BodyArea, area2: BodyArea): Int =
        compareValues(area1.displayString, area2.displayString)
}

/*
 * Orders body areas by name; passing a null body area makes compare throw NullPointerException.
 */
package explore2

import com.gartedor.fitness.common.api.fitness.model.BodyArea

class BodyAreaNameComparator : Comparator<BodyArea?> {
    override fun compare(body1: BodyArea?, body2: BodyArea?): Int {
        return compareValues(body1!!.name, body2!!.name)
    }
}

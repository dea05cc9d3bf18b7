/*
 * Uses the same rule as NamedItemComparator, so a null category throws NullPointerException
 * instead of being sorted.
 */
package explore2

import app.explore.adapter.CategoryData

class NamedItemSortComparator : Comparator<CategoryData?> {

    // Orders categories by their title.
    override fun compare(
        object1: CategoryData?,
        object2: CategoryData?
    ): Int {
        return compareValues(object1!!.title, object2!!.title)
    }
}

/*
 * Orders categories by title; passing a null category makes compare throw NullPointerException.
 */
package explore2

import app.explore.adapter.CategoryData

class NamedItemComparator : Comparator<CategoryData?> {
    override fun compare(category1: CategoryData?, category2: CategoryData?): Int {
        return compareValues(category1!!.title, category2!!.title)
    }
}

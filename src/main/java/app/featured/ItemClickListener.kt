/*
 * Callback contract for an explore item click, passing its tab and grid size.
 */
package app.featured

import explore.featured.domain.ExploreItem

interface ItemClickListener {
    fun onItemClicked(item: ExploreItem, currentTab: String, gridSize: Int)
}

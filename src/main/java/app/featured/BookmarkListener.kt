/*
 * Callback contract reporting a bookmark toggle on an explore item, with its tab.
 */
package app.featured

import explore.featured.domain.ExploreItem

interface BookmarkListener {
    fun onBookmarkToggled(item: ExploreItem, currentTab: String)
}

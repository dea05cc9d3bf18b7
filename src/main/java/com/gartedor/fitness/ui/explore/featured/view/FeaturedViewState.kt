/*
 * Loading, or Content carrying the rails, the bookmark list and a clearRails flag, which the
 * bookmark listener sets to false.
 */
package com.gartedor.fitness.ui.explore.featured.view

import content2.ContentRecord
import explore.featured.domain.ExploreRail

sealed class FeaturedViewState {
    object Loading: FeaturedViewState()
    data class Content(val rails: List<ExploreRail>, val bookmarks: List<ContentRecord>, val clearRails: Boolean): FeaturedViewState()

}

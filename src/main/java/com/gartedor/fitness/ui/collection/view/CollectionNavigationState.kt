package com.gartedor.fitness.ui.collection.view

import explore.featured.domain.ExploreItem

/**
 * Where the collection screen goes next: nowhere, back, or into a tapped collection or rail item.
 */
sealed class CollectionNavigationState {
    object Idle : CollectionNavigationState()
    object NavigateBack : CollectionNavigationState()
    data class OpenCollectionItem(val item: ExploreItem) : CollectionNavigationState()
    data class OpenRailItem(val item: ExploreItem) : CollectionNavigationState()
}

/*
 * Events the tap handler emits after adding or removing a bookmark.
 */
package com.gartedor.fitness.ui.explore.featured.view

sealed class FeaturedEvent {
    object Added : FeaturedEvent()
    object Removed : FeaturedEvent()
}

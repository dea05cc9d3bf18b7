/*
 * Closed set of one-off collection screen events: navigate back, show an error, and show or hide
 * loading.
 */
package com.gartedor.fitness.ui.collection.view

sealed class CollectionViewEffect {
    object NavigateBack : CollectionViewEffect()
    object ShowError : CollectionViewEffect()
    object ShowLoading : CollectionViewEffect()
    object HideLoading : CollectionViewEffect()
}

/*
 * A closed set of collection screen states: loading, empty, or a domain model shown either as full
 * content or as a preview.
 */
package com.gartedor.fitness.ui.collection.view

import app.collections.CollectionDomainModel

sealed class CollectionUiState {
    data class Content(val collection: CollectionDomainModel) : CollectionUiState()
    object Loading : CollectionUiState()
    object Empty : CollectionUiState()
    data class PreviewContent(val collection : CollectionDomainModel) : CollectionUiState()
}

/*
 * The two placeholder cases: content still loading, or nothing to show.
 */
package com.gartedor.fitness.ui.athlete.day

sealed class PreviewPlaceholder {
    object Loading : PreviewPlaceholder()
    object Empty : PreviewPlaceholder()
}

package com.gartedor.fitness.ui.perform

/**
 * Sealed, with Idle as the only state.
 */
sealed class CyvoVanViewState {
    object Idle : CyvoVanViewState()
}

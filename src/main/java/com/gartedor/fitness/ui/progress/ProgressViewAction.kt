package com.gartedor.fitness.ui.progress

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * A screen's toolbar action: 1 goes back from the fragment's screen.
 */
class ProgressViewAction(
    private val id: Int,
    private val fragment: Fragment,
) : () -> Unit {
    override fun invoke() {
        when (id) {
            1 -> fragment.findNavController().navigateUp()
            else -> throw IllegalArgumentException("Unknown action $id")
        }
    }
}

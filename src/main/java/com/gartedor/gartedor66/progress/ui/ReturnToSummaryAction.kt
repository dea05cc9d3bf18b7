/*
 * Callback that clears the fragment's restoreSystemUi flag and then pops its navigation back
 * stack.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.navigation.fragment.findNavController

class ReturnToSummaryAction(private val fragment: GS66CalendarFragment) : () -> Unit {
    override fun invoke() {
        fragment.restoreSystemUi = false
        fragment.findNavController().popBackStack()
    }
}

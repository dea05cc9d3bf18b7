/*
 * Supplies a fragment's arguments bundle when invoked as a function, and throws
 * IllegalStateException if the fragment has no arguments.
 */
package com.gartedor.fitness.ui.perform

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments")
    }
}

package com.gartedor.train

import X.l_2

/**
 * Wraps the workout type selection screen
 */
class ElteTorTypeSelectionHost(@JvmField val fragment: ElteTorTypeSelectionFragment) : Function2<l_2, Int, Unit> {
    /**
     * Only the fragment is passed; the screen reads all its state from the fragment's view model.
     */
    override fun invoke(c : l_2, s : Int) {
        J7.t_2.a(false, false, f0.b_2.b(c, -1776795634, ElteTorTypeSelectionScreen(fragment)), c, 384, 3)
    }
}

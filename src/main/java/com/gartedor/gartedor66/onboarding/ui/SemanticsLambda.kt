package com.gartedor.gartedor66.onboarding.ui

import L0.C_2
import h1.B_2
import h1.D_2

/**
 * Passes every semantics receiver to D_2.a along with the one measurer given here.
 */
class SemanticsLambda(
    private val measurer: B_2
) : (C_2) -> Unit {
    override fun invoke(semantics: C_2) {
        D_2.a(semantics, measurer)
    }
}

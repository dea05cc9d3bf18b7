package com.gartedor.gartedor66.onboarding.ui

import L0.C_2
import h1.B_2
import h1.D_2

/**
 * Works like SemanticsLambda: each semantics receiver goes to D_2.a with this measurer.
 */
class TestTagSemanticsLambda(
    private val measurer: B_2
) : (C_2) -> Unit {
    override fun invoke(semantics: C_2) {
        D_2.a(semantics, measurer)
    }
}

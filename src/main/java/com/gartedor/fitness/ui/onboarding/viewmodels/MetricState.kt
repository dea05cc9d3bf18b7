package com.gartedor.fitness.ui.onboarding.viewmodels

import app.goal.Gender2
import app.goal.WeightUnit

/**
 * The defaults tie Next to the state: UnknownState disables it, KnownState enables it.
 */
sealed class MetricState {
    abstract val isEnableNextButton: Boolean

    data class UnknownState(
        override val isEnableNextButton: Boolean = false,
        val userGender: Gender2,
    ) : MetricState()

    data class KnownState(
        override val isEnableNextButton: Boolean = true,
        val weightUnit: WeightUnit,
        val userGender: Gender2,
    ) : MetricState()
}

package com.gartedor.fitness.ui.onboarding.viewmodels

import app.goal.Gender2

sealed class GenderEvent {
    /**
     * SelectGenderViewModel always emits this with isNextButtonEnabled set to true.
     */
    data class SetGender(val gender: Gender2, val isNextButtonEnabled: Boolean) : GenderEvent()
}

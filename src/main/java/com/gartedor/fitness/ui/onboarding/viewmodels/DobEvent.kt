package com.gartedor.fitness.ui.onboarding.viewmodels

import java.util.Date

sealed class DobEvent {
    /**
     * Nullable, so the picker may open without a stored date.
     */
    data class ShowDobPicker(val dateOfBirth: Date?) : DobEvent()
}

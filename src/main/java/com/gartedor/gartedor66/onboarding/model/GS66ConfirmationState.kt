/*
 * The state is either Idle, holding no data, or Ready, holding the name, start date, habit colors
 * and selections, and the popup and option tray flags.
 */
package com.gartedor.gartedor66.onboarding.model

import app.challenge2.PopupState

sealed class GS66ConfirmationState {
    /**
     * A data object has no fields, so every Idle value compares equal.
     */
    data object Idle : GS66ConfirmationState()

    data class Ready(
        val selectedHabitColors: List<String>,
        val selectedHabitsState: List<GS66ConfirmationSelectedItemState>,
        val fullName: String,
        val gs66StartDate: String,
        val popupState: PopupState,
        val optionTrayVisible: Boolean,
        val isChallengeActive: Boolean,
    ) : GS66ConfirmationState()
}

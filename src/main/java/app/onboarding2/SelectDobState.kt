/*
 * Holds the next-button enabled flag and an optional chosen date of birth.
 */
package app.onboarding2

import java.util.Date

data class SelectDobState(
    val isEnableNextButton: Boolean,
    val dateOfBirth: Date?,
)

/*
 * Holds a selected habit's name, category and integer type for confirmation.
 */
package com.gartedor.gartedor66.onboarding.model

data class GS66ConfirmationSelectedItemState(
    val habitName: String,
    val habitCategory: String,
    val type: Int,
)

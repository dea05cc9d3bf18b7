/*
 * Holds a selected item's category, title and background drawable, with the drawable stored as an
 * Int.
 */
package com.gartedor.gartedor66.onboarding.model

data class Your66SelectedItemState(
    val backgroundDrawable: Int,
    val category: String,
    val title: String,
)

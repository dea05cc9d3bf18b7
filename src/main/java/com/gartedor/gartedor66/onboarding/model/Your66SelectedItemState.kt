package com.gartedor.gartedor66.onboarding.model

internal data class Your66SelectedItemState(
    val backgroundDrawable: Int,
    val category: String,
    val title: String,
)

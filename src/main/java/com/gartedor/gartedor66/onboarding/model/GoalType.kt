/*
 * Pairs a goal's id and name with its start and end colors, kept as strings.
 */
package com.gartedor.gartedor66.onboarding.model

data class GoalType(
    val id: Int,
    val name: String,
    val startColor: String,
    val endColor: String,
)

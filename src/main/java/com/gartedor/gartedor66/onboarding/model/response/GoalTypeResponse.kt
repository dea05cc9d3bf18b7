/*
 * Holds one goal type: an integer id, a name, and start and end color strings.
 */
package com.gartedor.gartedor66.onboarding.model.response

data class GoalTypeResponse(
    val id: Int,
    val name: String,
    val startColor: String,
    val endColor: String
)

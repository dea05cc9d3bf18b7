/*
 * Bundles a list of goals and a list of goal types into one response object.
 */
package com.gartedor.gartedor66.onboarding.model.response

data class DailyGoalsResponse(
    val goals: List<GoalsResponse>,
    val types: List<GoalTypeResponse>
)

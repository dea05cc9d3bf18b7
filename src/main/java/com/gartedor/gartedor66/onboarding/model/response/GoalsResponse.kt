/*
 * Holds one goal: an integer id, a title and an integer type id.
 */
package com.gartedor.gartedor66.onboarding.model.response

data class GoalsResponse(
    val id: Int,
    val title: String,
    val typeId: Int
)

/*
 * Figures for the community completed screen; duration is in seconds, since that screen divides it
 * by 60 for minutes.
 */
package com.gartedor.fitness.ui.communityworkouts.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

@Keep
data class CommunityWorkoutCompleteSummary(
    val sessionId: String,
    val trainerName: String,
    val subtitle: String,
    val dateStarted: Date,
    val duration: Double,
    val percentageComplete: Int
): Serializable

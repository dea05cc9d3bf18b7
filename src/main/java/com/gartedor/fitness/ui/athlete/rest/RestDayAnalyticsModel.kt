/*
 * Parcelable holder for rest-day analytics values, so it can go into a Bundle or Intent; indices
 * are kept as strings.
 */
package com.gartedor.fitness.ui.athlete.rest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestDayAnalyticsModel(
    val workoutId: String,
    val fromScreen: String,
    val contentCollection: String,
    val contentCardName: String,
    val listName: String,
    val contentMaxIndex: String,
    val cardIndex: String,
    val creatorName: String,
    val workoutName: String,
) : Parcelable

/*
 * Names the social sharing image sets; each value's path selects an asset folder, and
 * analyticsName gives its tracking label.
 */
package com.gartedor.fitness.ui.socialSharing

import androidx.annotation.Keep
import java.io.Serializable

@Keep
enum class SocialSharingType(val path: String) : Serializable {
    Generic("generic"),
    Community("community"),
    HomeWorkouts("homeworkouts"),
    GS66("gs66");

    val analyticsName: String
        get() = when (this) {
            Generic -> "Generic"
            Community -> "Community Workouts"
            HomeWorkouts -> "Home Workouts"
            GS66 -> "#FITNESS66"
        }
}

/*
 * Lists workout session kinds, each with a fixed integer dbValue, and derives note support and a
 * custom-plan check from the kind.
 */
package com.gartedor.contentful.sync.room.workoutOverview

import androidx.annotation.Keep

@Keep
enum class WorkoutSessionType(val dbValue: Int) {
    Athlete(1),
    CustomPlan(2),
    EvroTix(3),
    DrataVio(4),
    Community(5);

    val supportsNotes: Boolean
        get() = when (this) {
            Athlete, CustomPlan, EvroTix -> true
            DrataVio, Community -> false
        }

    companion object {
        fun isCustomPlanOrWorkout(type: WorkoutSessionType?): Boolean {
            // Null matches neither, giving false.
            return type === CustomPlan || type === EvroTix
        }
    }
}

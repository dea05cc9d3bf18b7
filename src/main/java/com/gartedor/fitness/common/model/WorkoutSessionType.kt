package com.gartedor.fitness.common.model

import androidx.annotation.Keep

@Keep
enum class WorkoutSessionType(val dbValue: Int) {
    Athlete(1),
    CustomPlan(2),
    EvroTix(3),
    DrataVio(4),
    Community(5)
    ;
    val supportsNotes: Boolean
        get() = when (this) {
            DrataVio, Community -> false
            Athlete, CustomPlan, EvroTix -> true
        }

    companion object {
        /**
         * A null type returns false. Only CustomPlan and EvroTix count as custom.
         */
        fun isCustomSession(type: WorkoutSessionType?) = type == CustomPlan || type == EvroTix
    }
}

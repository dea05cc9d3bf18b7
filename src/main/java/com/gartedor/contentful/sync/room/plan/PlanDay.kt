package com.gartedor.contentful.sync.room.plan

import Mb.b_2
import androidx.annotation.Keep

@Keep
data class PlanDay(
    @b_2("activities")
    val activities: List<WorkoutSchedule>
)

package com.gartedor.contentful.sync.room.plan

import Mb.b_2
import androidx.annotation.Keep

@Keep
data class WorkoutSchedule(
    @b_2("id")
    val id: String,
    @b_2("timeOfDay")
    val timeOfDay: Int? = null
)

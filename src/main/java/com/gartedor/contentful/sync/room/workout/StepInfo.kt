package com.gartedor.contentful.sync.room.workout

import androidx.annotation.Keep
import ok.j_2

@Keep
data class StepInfo(@j_2(name = "id") val id: String,
                    @j_2(name = "stepId") val stepId: String,
                    @j_2(name = "reps") val reps: List<RepsTarget>? = null,
                    @j_2(name = "time") val time: List<TimeTarget>? = null)

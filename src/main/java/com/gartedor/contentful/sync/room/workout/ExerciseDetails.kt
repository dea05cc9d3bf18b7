package com.gartedor.contentful.sync.room.workout

import androidx.annotation.Keep
import ok.j_2

@Keep
data class ExerciseDetails(@j_2(name = "details") val details: List<StepInfo>)

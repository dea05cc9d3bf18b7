package com.gartedor.contentful.sync.room.workout

import androidx.annotation.Keep
import ok.j_2

@Keep
data class TimeTarget(@j_2(name = "target") val target: Double)

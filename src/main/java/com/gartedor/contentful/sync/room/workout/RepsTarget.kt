package com.gartedor.contentful.sync.room.workout

import androidx.annotation.Keep
import ok.j_2

@Keep
data class RepsTarget(@j_2(name = "min") val min: Int, @j_2(name = "max") val max: Int)

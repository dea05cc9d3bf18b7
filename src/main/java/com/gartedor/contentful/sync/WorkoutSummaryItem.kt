package com.gartedor.contentful.sync

import tt.k_2
import tt.m_2
import java.io.Serializable

@m_2(generateAdapter = true)
data class WorkoutSummaryItem(
    @k_2(name = "type") val internalType: String,
    @k_2(name = "value") val value: Int
) : Serializable

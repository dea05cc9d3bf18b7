package com.gartedor.fitness.ui.explore.creators

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import app.creators.CreatorsUseCase
import app.explore.adapter.AthleteAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CreatorsViewModel(
    val useCase: CreatorsUseCase,
    val analytics: EventTracker,
) : ViewModel() {

    /**
     * The state starts as an empty list (loading), and the public StateFlow gives observers read-only access to
     * it.
     */
    val mutableState = MutableStateFlow<List<AthleteAdapter.AthleteSummary>>(emptyList())
    val state: StateFlow<List<AthleteAdapter.AthleteSummary>> = mutableState
}

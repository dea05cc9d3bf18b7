package com.gartedor.fitness.ui.explore.creators

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import app.creators.CreatorsUseCase
import creatorsui.CreatorsViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CreatorsViewModel(
    val useCase: CreatorsUseCase,
    val analytics: EventTracker,
) : ViewModel() {

    /**
     * The state starts as Loading, and the public StateFlow gives observers read-only access to
     * it.
     */
    val mutableState = MutableStateFlow<CreatorsViewState>(CreatorsViewState.Loading)
    val state: StateFlow<CreatorsViewState> = mutableState
}

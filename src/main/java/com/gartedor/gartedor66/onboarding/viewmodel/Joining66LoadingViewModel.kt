/*
 * Holds a loading flag that starts false and is exposed read-only as isLoading. On creation it
 * launches StartTimerCoroutine with this view model in viewModelScope, where it is cancelled when
 * the view model is cleared. The savedStateHandle is not read.
 */
package com.gartedor.gartedor66.onboarding.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.onboarding.StartTimerCoroutine

class Joining66LoadingViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val isLoading: StateFlow<Boolean>
    val loadingState: MutableStateFlow<Boolean>

    init {
        val initialState: MutableStateFlow<Boolean> = MutableStateFlow(false)
        loadingState = initialState
        // isLoading is a read-only view of the same flow, so every write to loadingState shows up
        // there.
        isLoading = initialState.asStateFlow()
        viewModelScope.launch { StartTimerCoroutine(this@Joining66LoadingViewModel) }
    }
}

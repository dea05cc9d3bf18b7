/*
 * Holds the workout type selection state, starting as Selected with no type, plus a loading flag
 * and a one-off effect flow. The fragment reads the navigation arguments and the two exposed
 * helpers to save the choice, log it and navigate. At construction it launches a check coroutine
 * that is handed this view model.
 */
package com.gartedor.train.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventSink
import app.events3.BaseViewModel
import app.train.WorkoutAnalyticsTracker
import app.train.actions.CheckTrackingViewEnabledCoroutine
import app.train.usecases.WorkoutPropertiesUseCase
import app.workout.explanation.ExplanationAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import workoutscreen.WorkoutEffect
import workoutscreen.WorkoutTypeState
import app.workouttype.TrainWorkoutTypeRepository
import app.workouttype.WorkoutTypeRepository

class TrainWorkoutTypeSelectionViewModel(
        val workoutPropertiesUseCase: WorkoutPropertiesUseCase,
        workoutTypeRepository: TrainWorkoutTypeRepository,
        savedStateHandle: SavedStateHandle,
        legacyAnalyticsHelper: WorkoutAnalyticsTracker) :
        BaseViewModel<WorkoutTypeState, ExplanationAction>(
                WorkoutTypeState.Selected()) {

    /**
     * The constructor arguments are kept under their wider types so the fragment can call them
     * directly.
     */
    val workoutTypeRepository: WorkoutTypeRepository = workoutTypeRepository
    val legacyAnalyticsHelper: AnalyticsEventSink = legacyAnalyticsHelper

    /**
     * Only workoutId falls back to an empty string when absent. The other arguments stay null.
     */
    val workoutId: String = savedStateHandle["workoutId"] ?: ""
    /**
     * Like the other arguments, this is read once at construction and does not follow later
     * changes to the handle.
     */
    val planId: String? = savedStateHandle["planId"]
    val planName: String? = savedStateHandle["planName"]
    val fromScreen: String? = savedStateHandle["fromScreen"]
    val workoutName: String? = savedStateHandle["workoutName"]
    val workoutFormatType: String? = savedStateHandle["workoutFormatType"]
    val authorName: String? = savedStateHandle["authorName"]

    /**
     * The loading flag starts false, and the screen collects it through loadingStateFlow.
     */
    val loadingState = MutableStateFlow(false)
    val loadingStateFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    /**
     * StateFlow drops equal values, so setting OpenSettings again will not re-notify collectors.
     */
    val uiState = MutableStateFlow<WorkoutEffect>(WorkoutEffect.OpenSettings)
    /**
     * The screen collects this read-only view, while the suspend lambda writes Dismiss through
     * uiState.
     */
    val uiStateFlow: StateFlow<WorkoutEffect> = uiState.asStateFlow()

    init {
        // Runs once per ViewModel instance and is cancelled when viewModelScope is cleared.
        viewModelScope.launch { CheckTrackingViewEnabledCoroutine(this@TrainWorkoutTypeSelectionViewModel).invoke() }
    }

}

/*
 * A popup ViewModel that starts Empty and switches to Info content in init, exposing the toggle
 * tracker as TrainingFeatureToggle.
 */
package com.gartedor.train.viewmodels

import app.events3.BaseViewModel
import app.train.FeatureToggleTracker
import app.train2.TrainingFeatureToggle
import workoutscreen.PopupDialogState
import workoutscreen.PopupUiState

class TrainMenuOptionViewModel(featureToggleUseCase: FeatureToggleTracker) :
        BaseViewModel<PopupUiState, Any>(
                PopupUiState.Empty) {
    val featureToggleUseCase: TrainingFeatureToggle = featureToggleUseCase

    init {
        setState(PopupUiState.Content(PopupDialogState.Info))
    }


}

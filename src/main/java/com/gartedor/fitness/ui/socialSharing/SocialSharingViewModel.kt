/*
 * Records social sharing clicks by launching a tracking coroutine in viewModelScope, so pending
 * tracking is cancelled when the view model is cleared.
 */
package com.gartedor.fitness.ui.socialSharing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import socialsharing.SocialSharingEventSuspendLambda
import tracking.ActionType
import tracking.TrackingElementSource
import app.workout.tracking.WorkoutTrackingUseCase

class SocialSharingViewModel constructor(
    val workoutTrackingUseCase: WorkoutTrackingUseCase
) : ViewModel() {

    fun trackElementClick(
        workoutId: String,
        elementValue: TrackingElementSource,
        modalName: ActionType
    ) {
        // Runs SocialSharingEventSuspendLambda with this view model and the three arguments;
        // trackShare forwards here, reordering its source and action into this order.
        viewModelScope.launch(block = SocialSharingEventSuspendLambda(this, modalName, elementValue, workoutId))
    }

    /** Tracks a share of the content through the given action and element. */
    fun trackShare(shareContent: String, action: ActionType, source: TrackingElementSource) =
        trackElementClick(shareContent, source, action)

}

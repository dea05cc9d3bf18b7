/*
 * Only forwards the confirmed-cancel event to the fragment's view model.
 */
package com.gartedor.train

suspend fun collectTrainLoad(trainFragment: TrainFragment) {
    trainFragment.trainViewModel.onCancelWorkoutConfirmedClicked()
}

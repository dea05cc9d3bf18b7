/*
 * Tells the view model a cancel was confirmed, then opens settings if finishing was requested.
 */
package com.gartedor.train

suspend fun collectTrainFinish(trainFragment: TrainFragment) {
    trainFragment.trainViewModel.onCancelWorkoutConfirmedClicked()

    if (trainFragment.trainViewModel.isFinishRequested) {
        trainFragment.legacyNavigationHelper.openSettings(trainFragment.requireActivity())
    }
}

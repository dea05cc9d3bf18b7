/*
 * Handles a set's tick box being completed. When shouldWait is true, it first marks the rest timer
 * as showing for that set. With auto-advance also on, it hides the keyboard, sets hasStarted and,
 * if KeyboardState.enabled, waits 500 ms. Only then does the view model's completion coroutine run
 * with the same flag.
 */
package com.gartedor.train

import androidx.compose.ui.platform.SoftwareKeyboardController as R1_2
import app.train.actions.onExerciseTickBoxCompleteCoroutine
import keyboard.KeyboardState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import tracking2.InputData
import tracking2.SetIdentifier

internal suspend fun TrainSetupCoroutine(
    shouldWait: Boolean,
    fragment: TrainFragment,
    setIdentifier: SetIdentifier,
    callback: R1_2?,
    inputData: InputData
) {
    if (shouldWait) {
        fragment.trainViewModel.setRestTimerShowingStatus(
            setIdentifier = setIdentifier
        )

        if (fragment.trainViewModel.isAutoAdvance) {
            // A null callback skips the hide, but hasStarted is still set.
            callback?.hide()
            fragment.hasStarted = true

            if (KeyboardState.enabled) {
                delay(500.milliseconds)
            }
        }
    }

    fragment.trainViewModel.onExerciseTickBoxCompleteCoroutine(
        setIdentifier,
        inputData,
        shouldWait
    )
}

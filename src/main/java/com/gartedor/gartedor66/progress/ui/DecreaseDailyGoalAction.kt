/*
 * Steps the progress view back one day: it gives haptic feedback, moves the view model's calendar,
 * then launches PreviousDayCoroutine in the view model's scope.
 */
package com.gartedor.gartedor66.progress.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.viewModelScope
import app.challenge2.ProgressState as GS66ProgressDailyGoalViewState
import progress.coroutines.PreviousDayCoroutine
import java.util.Calendar
import kotlinx.coroutines.launch

class DecreaseDailyGoalAction(private val fragment: GS66ProgressFragment, private val view: View) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            // The hard cast requires ProgressContent; any other state throws.
            val currentlyViewedDay =
                (viewModel.dailyGoalState.value as GS66ProgressDailyGoalViewState.ProgressContent).currentlyViewingDay
            // Day 1 is the floor, so a tap there does nothing, not even haptics.
            if (currentlyViewedDay == 1) return
            this@DecreaseDailyGoalAction.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // Move the viewed day back by one before reloading
            viewModel.today.add(Calendar.DATE, -1)
            viewModel.viewModelScope.launch { PreviousDayCoroutine(viewModel) }
        }
    }
}

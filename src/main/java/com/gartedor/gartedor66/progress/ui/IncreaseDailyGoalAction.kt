/*
 * Steps the progress view forward one day, mirroring DecreaseDailyGoalAction: haptic feedback,
 * calendar advanced, then NextDayCoroutine launched in the view model's scope.
 */
package com.gartedor.gartedor66.progress.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.viewModelScope
import app.challenge2.ProgressState as GS66ProgressDailyGoalViewState
import progress.coroutines.NextDayCoroutine
import java.util.Calendar
import kotlinx.coroutines.launch

class IncreaseDailyGoalAction(private val fragment: GS66ProgressFragment, private val view: View) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            // Requires ProgressContent; the hard cast throws for any other state.
            val dailyGoalState = (viewModel.dailyGoalState.value as GS66ProgressDailyGoalViewState.ProgressContent)
            val currentDay = dailyGoalState.presentDay
            val currentlyViewedDay = dailyGoalState.currentlyViewingDay
            // Stops at the present day: presentDay 5 and viewing 3 advances to 4, viewing 5 does
            // nothing; presentDay 1 always blocks.
            if (currentDay == 1 || currentDay == currentlyViewedDay) return
            this@IncreaseDailyGoalAction.view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            // Move the viewed day forward by one before reloading
            viewModel.today.add(Calendar.DATE, 1)
            viewModel.viewModelScope.launch { NextDayCoroutine(viewModel) }
        }
    }
}

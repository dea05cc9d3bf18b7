/*
 * Handles the workout summary tap: logs it as a CTA, then writes the challenge's status into
 * mutableStatusState.
 */
package com.gartedor.gartedor66.progress.ui

import com.gartedor.fitness.R
import status.ChallengeStatus

class OpenWorkoutSummaryAction(private val fragment: GS66ProgressFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            viewModel.trackCtaTap(
                ctaId = "gs66-daily",
                ctaName = requireContext().getString(R.string.gs66_progress_workout_summary)
            )
            with(viewModel) {
                val isActive = (activeState.state.value as Boolean)
                // With a null challenge the tap is still tracked but no status is set; otherwise
                // Active or Inactive follows activeState.
                challenge?.let {
                    mutableStatusState.value = if (isActive) {
                        ChallengeStatus.Active(it.id)
                    } else {
                        ChallengeStatus.Inactive(it.id)
                    }
                }
            }
        }
    }
}

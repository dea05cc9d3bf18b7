/*
 * Sends user drags on a seek bar to the fragment's player, treating the bar's progress as an
 * offset from the current step's start time.
 */
package com.gartedor.fitness.ui.followAlong.perform

import databinding.FragmentPerformFollowAlongBinding
import android.widget.SeekBar

class SeekBarChangeHandler(
    private val fragment: PerformFollowAlongWorkoutFragment,
    private val binding: FragmentPerformFollowAlongBinding
): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress changes made in code are ignored, so only user drags seek.
        if (fromUser) {
            val summary = fragment.viewModel.currentStepData.value ?: return
            // A step starting at 30000 with progress 5000 seeks to 35000.
            fragment.player.seekTo(
                summary.startTime.toInt() + progress, shouldSeek = false
            )
            binding.controls.progressBar.progress = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }

    override fun onStopTrackingTouch(seekBar: SeekBar?) { }
}

/*
 * Handles a carousel page selection: it records the selection with the view model, then either
 * acts on the playback host when the already-current page is picked again, or moves the view
 * model's current index to the new page.
 */
package com.gartedor.fitness.ui.explanation

import app.binding.CarouselLayoutBinding

internal class ExercisePageChangeListener(
    private val fragment: ExerciseExplanationFragment,
    private val binding: CarouselLayoutBinding
) : ExplanationAdapter.PositionListener {

    override fun onPositionSelected(position: Int) {
        val lastPosition = binding.viewPager.currentItem

        // Tracking runs before the index comparison, so every selection is recorded, including a
        // repeat of the current page.
        fragment.viewModel.trackExerciseSelected(position)

        val currentExercise = fragment.viewModel.currentIndex.value
        val playbackListener = fragment.pageAdapter.playbackHost
        if (currentExercise == position && playbackListener != null) {
            // The current page was selected again: act on its playback state.
            when (playbackListener.playbackState.ordinal) {
                // Ordinal 0 hands off to onPlaybackChanged, 1 and 3 disable playback, and 2
                // enables it.
                0 -> playbackListener.onPlaybackChanged()
                1, 3 -> playbackListener.isPlaybackEnabled = false
                2 -> playbackListener.isPlaybackEnabled = true
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            val viewModel = fragment.viewModel
            if (position <= viewModel.playlist.exercises.size) {
                viewModel.currentIndex.value = position
            }
        }
    }
}

package com.gartedor.fitness.ui.athlete.day

import androidx.navigation.NavDirections
import app.fragments.ActionShowExplanations
import com.gartedor.fitness.ui.explanation.ExplanationPlaylist

/**
 * Navigation actions from the sets-and-reps preview: the exercise explanations, opened at index.
 */
public class SetsAndRepsWorkoutPreviewFragmentDirections private constructor() {
  public companion object {
    public fun actionShowExplanations(playlist: ExplanationPlaylist, index: Int = 0): NavDirections =
        ActionShowExplanations(playlist, index)
  }
}

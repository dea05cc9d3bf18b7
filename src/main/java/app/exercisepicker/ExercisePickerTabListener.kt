/*
 * Applies a picker tab change: the tab position picks a SortOrder, the fragment stores it and the
 * sections are rebuilt from the current combined exercises.
 */
package app.exercisepicker

import com.google.android.material.tabs.TabLayout
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment

class ExercisePickerTabListener(
    private val fragment: ExercisePickerFragment
) : TabLayout.d_2 {

    override fun a(tab: TabLayout.g_2?) {
        // Tab positions: 0 alphabetical, 1 body part, 2 recent; anything else falls back to alphabetical
        val sortOrder = when (tab?.d) {
            0 -> SortOrder.Alphabetically
            1 -> SortOrder.BodyArea
            2 -> SortOrder.Recent
            else -> SortOrder.Alphabetically
        }

        fragment.sortOrder = sortOrder
        // With no combined exercises loaded, only the sort order changes and nothing is rebuilt.
        fragment.viewModel.combinedExercisesLive.value?.let { exercises ->
            fragment.rebuildSections(exercises)
        }
    }
}

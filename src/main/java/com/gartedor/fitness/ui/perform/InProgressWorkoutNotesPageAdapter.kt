/*
 * Supplies two ViewPager2 pages for one session, current-workout notes followed by previous notes,
 * along with a title for each page.
 */
package com.gartedor.fitness.ui.perform

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gartedor.fitness.R

class InProgressWorkoutNotesPageAdapter(
    private val currentWorkoutSessionId: String,
    private val startEditingStepId: String?,
    val fragment: Fragment
) : FragmentStateAdapter(fragment) {
    /**
     * This order fixes the page positions: 0 is Current and 1 is Previous, and any other index
     * throws.
     */
    private val pages = arrayOf(Page.Current, Page.Previous)

    enum class Page {
        Current,
        Previous
    }

    override fun createFragment(position: Int): Fragment {
        return when (pages[position]) {
            // Only the current page receives the step id to start editing.
            Page.Current -> InProgressWorkoutNotesFragment.newInstance(currentWorkoutSessionId, startEditingStepId)
            Page.Previous -> PreviousWorkoutNotesFragment.newInstance(currentWorkoutSessionId)
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    fun getTitle(position: Int): String {
        val titleRes = when (pages[position]) {
            Page.Current -> R.string.user_liveworkoutcard_heading
            Page.Previous -> R.string.user_exercise_previous_notes_title
        }
        // Reads the string through the hosting fragment's resources, so the fragment must be
        // attached.
        return fragment.resources.getString(titleRes)
    }
}

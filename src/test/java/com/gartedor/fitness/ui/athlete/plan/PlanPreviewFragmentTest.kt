/*
 * Drives a plan from the explore tab. Tapping a workout day must land on the sets-and-reps
 * destination showing that workout's description and exercises. Bookmarking the plan must not
 * duplicate its day rows.
 */
package com.gartedor.fitness.ui.athlete.plan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A plan's preview lists its days; a workout day opens the sets-and-reps preview of that workout. */
@RunWith(RobolectricTestRunner::class)
class PlanPreviewFragmentTest {
    @Test
    fun aWorkoutDayOpensTheSetsAndRepsPreview() {
        val explore = ExploreTab()
        explore.tap("4-Week Strength Starter")
        explore.text("Core Circuit")

        explore.tap("Full Body Foundations")

        // The destination id is checked before the texts, so a wrong route fails here and does not
        // time out on a missing text.
        assertEquals(R.id.setsAndRepsFragment, explore.nav.currentDestination?.id)
        explore.text("A full-body session built on squats, push-ups and lunges.")
        explore.text("Dumbbell Lunge")
    }

    @Test
    fun bookmarkingThePlanKeepsOneDayList() {
        val explore = ExploreTab()
        explore.tap("4-Week Strength Starter")
        explore.text("Core Circuit")

        // The preview lives in a child fragment manager of the nav host. single() fails if none,
        // or more than one, is attached.
        val preview = explore.main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PlanPreviewFragment>().single()
        preview.binding!!.collapsingHeader.bookmarkIcon.bookmarkIcon.performClick()
        // Gives the bookmark write and any redraw time to finish before counting.
        explore.settle()

        // Flattens the whole view tree, the root included.
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        // Exactly one shown "Core Circuit" text means the day list was not added a second time.
        assertEquals(1, all(explore.root).count { it is TextView && it.isShown && it.text.toString() == "Core Circuit" })
    }
}

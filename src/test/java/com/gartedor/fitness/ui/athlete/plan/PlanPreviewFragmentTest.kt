package com.gartedor.fitness.ui.athlete.plan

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

        assertEquals(R.id.setsAndRepsFragment, explore.nav.currentDestination?.id)
        explore.text("A full-body session built on squats, push-ups and lunges.")
        explore.text("Dumbbell Lunge")
    }
}

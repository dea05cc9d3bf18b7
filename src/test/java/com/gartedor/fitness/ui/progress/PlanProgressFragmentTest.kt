package com.gartedor.fitness.ui.progress

import android.view.View
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The plan preview's button opens the plan's progress: its completed workouts by month. */
@RunWith(RobolectricTestRunner::class)
class PlanProgressFragmentTest {
    @Test
    fun planPreviewButtonOpensThePlansProgress() {
        val explore = ExploreTab()
        explore.tap("4-Week Strength Starter")

        explore.main.findViewById<View>(R.id.button).performClick()
        explore.settle()

        assertEquals(R.id.nav_plan_progress, explore.nav.currentDestination?.id)
        explore.text("4-Week Strength Starter")
    }
}

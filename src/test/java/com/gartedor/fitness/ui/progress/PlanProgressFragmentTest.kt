package com.gartedor.fitness.ui.progress

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.explore.ExploreTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The plan preview's button opens the plan's progress: its completed workouts by month (two sessions of the plan done). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the month picker snaps to the current month by its cells' real text widths
class PlanProgressFragmentTest {
    @Test
    fun planPreviewButtonOpensThePlansProgress() {
        val explore = ExploreTab()
        AppComponent.fitnessDatabase().realm().executeTransaction { realm ->
            realm.delete(WorkoutSession::class.java)
            repeat(2) { WorkoutSession.create("wo-full-body", "Full Body Foundations", "plan-1", "4-Week Strength Starter", it + 1, WorkoutSessionType.Athlete, false, realm) }
        }
        explore.tap("4-Week Strength Starter")

        explore.main.findViewById<View>(R.id.button).performClick()
        explore.settle()

        assertEquals(R.id.nav_plan_progress, explore.nav.currentDestination?.id)
        explore.text("4-Week Strength Starter")
        // The plan's two sessions, laid out as rows below the month picker.
        assertEquals(2, explore.main.findViewById<RecyclerView>(R.id.secondary_list).childCount)
    }

    @Test
    fun aWorkoutOfNearlyAnHourIsShownAsAnHour() {
        val explore = ExploreTab()
        AppComponent.fitnessDatabase().realm().executeTransaction { realm ->
            realm.delete(WorkoutSession::class.java)
            WorkoutSession.create("wo-full-body", "Full Body Foundations", "plan-1", "4-Week Strength Starter", 1, WorkoutSessionType.Athlete, false, realm).duration = 3580.0
        }
        explore.tap("4-Week Strength Starter")
        explore.main.findViewById<View>(R.id.button).performClick()
        explore.settle()

        // 59 min 40 s rounds up to an hour and no minutes, not down to the 40 seconds past the wrapped minute.
        val row = explore.main.findViewById<TextView>(R.id.duration_text).text.toString()
        assertTrue(row, row.endsWith("(1 0 Summary length minutes Summary length hours)"))
    }
}

package com.gartedor.gartedor66.progress.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.di.AppComponent
import com.gartedor.fitness.data.gs66.realmmodel.GS66Challenge
import com.gartedor.fitness.ui.progress.ProgressTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GS66ProgressFragmentTest {
    @Test
    fun afterJoiningTheProgressPageShowsTodaysGoalsAndSavesACheckIn() {
        val main = ProgressTab.open()
        ProgressTab.tap(main, "Start a challenge")
        ProgressTab.tap(main, "Onb life timeline cta")
        val goals = listOf("Walk 8,000 steps", "No sugary drinks", "Sleep 8 hours")
        for (goal in goals) ProgressTab.tap(main, goal)
        ProgressTab.tap(main, "Your66 choose daily button join")
        ProgressTab.tap(main, "Join")
        ProgressTab.step(250) // the loading page shows for 3.5 seconds

        assertTrue(ProgressTab.screen(main) is GS66ProgressFragment)
        assertTrue(ProgressTab.texts(main).containsAll(goals))

        // Checking a goal in is a press on it (no click action).
        val view = ProgressTab.find(ProgressTab.screen(main).requireView()) { it is ComposeView && it.childCount > 0 } as ComposeView
        val root = (view.getChildAt(0) as View)
        fun node(n: SemanticsNode): SemanticsNode? =
            if ("Sleep 8 hours" in n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }) n
            else n.children.firstNotNullOfOrNull(::node)
        val at = node((root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)!!.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        ProgressTab.step()
        val realm = AppComponent.fitnessDatabase().realm().apply { refresh() }
        val saved = realm.where(GS66Challenge::class.java).findFirst()!!.completeList.flatMap { it.completeItems }
        assertEquals(1, saved.size)
    }
}

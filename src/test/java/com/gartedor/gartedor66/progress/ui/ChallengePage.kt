/*
 * Sets up a signed-in user with a stored 66-day challenge and opens its progress page, then reads
 * and drives that page through Compose semantics. open stores the three goals as joined a given
 * number of days back, runs any extra repository calls passed to it, then navigates by deep link.
 * texts, tap and press all start from the first non-empty ComposeView of the current screen, so
 * they follow whichever page navigation last showed.
 */
package com.gartedor.gartedor66.progress.ui

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
import app.di.AppComponent
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.progress.ProgressTab
import com.gartedor.gartedor66.common.model.DailyGoal
import gs66.repository.GS66RepositoryImpl
import java.util.Calendar
import kotlinx.coroutines.runBlocking

/** A user who joined the 66-day challenge [open]'s days ago opens its progress page through the app's own link. */
object ChallengePage {
    /**
     * Three goals, one of each kind (movement, nutrition, mind); their titles are the texts the
     * pages show and the tests match.
     */
    val goals = listOf(
        DailyGoal.Movement("1", 0, "Walk 8,000 steps", 1), DailyGoal.Nutrition("6", 0, "No sugary drinks", 2),
        DailyGoal.Mind("9", 0, "Sleep 8 hours", 3),
    )

    /**
     * The date that many days before now, keeping the current time of day: 0 is now, 2 is two days
     * ago.
     */
    fun daysAgo(days: Int) = Calendar.getInstance().apply { add(Calendar.DATE, -days) }.time

    /**
     * checkIns runs with the repository as receiver inside the same runBlocking, after the goals
     * are stored, so it can save check-ins dated after the join.
     */
    fun open(joinedDaysAgo: Int, checkIns: suspend GS66RepositoryImpl.() -> Unit = {}): MainActivity {
        val main = ProgressTab.open()
        // What the join flow's last step stores, dated back.
        runBlocking { AppComponent.gs66Repository().run { updateDailyGoals(daysAgo(joinedDaysAgo), goals); checkIns() } }
        // Navigating by URI goes through the nav graph's deep links, the way an outside link would
        // reach the page.
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("gartedor://gartedor66/progress-screen/progress")).build())
        ProgressTab.step()
        return main
    }

    /**
     * Searches only the current screen's view, not the whole window, so the bottom bar and other
     * screens stay out.
     */
    private fun root(main: MainActivity): SemanticsNode {
        val view = ProgressTab.find(ProgressTab.screen(main).requireView()) { it is ComposeView && it.childCount > 0 } as ComposeView
        return (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /** The texts of the current screen. */
    fun texts(main: MainActivity): List<String> =
        all(root(main)).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Depth-first list of a node and all its descendants, parents before children, over the
     * unmerged tree.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    /** Taps the [index]th element described as [description] (icons), then lets a second of frames pass. */
    fun tap(main: MainActivity, description: String, index: Int = 0) {
        // index picks among the matches in tree order: for two arrows with one description, 0 is
        // the first found and 1 the second.
        val node = all(root(main)).filter {
            SemanticsActions.OnClick in it.config &&
                description in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }
        }[index]
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ProgressTab.step()
    }

    /** Presses and lets go of the element showing [text] (the daily goals take presses, not clicks). */
    fun press(main: MainActivity, text: String) {
        // Only the first node showing the text is pressed.
        val node = all(root(main)).first { text in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        // The node's centre in root coordinates, which are the owner view's own, so the events
        // need no offset.
        val at = node.boundsInRoot.center
        val view = ProgressTab.find(ProgressTab.screen(main).requireView()) { it is ComposeView && it.childCount > 0 } as ComposeView
        val time = SystemClock.uptimeMillis()
        val owner = view.getChildAt(0) as View
        // A down and an up 50 ms later at the same point, with no move between, read as a short
        // press rather than a drag.
        owner.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        owner.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        ProgressTab.step()
    }
}

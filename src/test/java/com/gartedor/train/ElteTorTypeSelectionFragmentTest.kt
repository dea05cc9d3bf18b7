package com.gartedor.train

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.Navigation
import app.di.ActionLaunchElteTorTypeSelection
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new train flow: the user picks how to track the workout and goes on to the train screen, which lists the workout's exercises. */
@RunWith(RobolectricTestRunner::class)
class ElteTorTypeSelectionFragmentTest {
    private fun texts(node: SemanticsNode): List<String> = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }
        .map { it.text } + node.children.flatMap(::texts)

    /** Taps the clickable element that holds [text] (a type card or the confirm button). */
    private fun tap(view: ComposeView, text: String) {
        ShadowLooper.idleMainLooper()
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun find(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.OnClick in node.config && text in texts(node)) node else node.children.firstNotNullOfOrNull(::find)
        find(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pickingTheChecklistTypeOpensTheTrainScreenWithTheWorkoutsExercises() {
        val (_, main) = MainScreen.open(syncContent = true)
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

        // What the start button of a workout preview leads to while the new train flow is on.
        nav.navigate(ActionLaunchElteTorTypeSelection("wo-full-body", null, null, false, "explore", null, "Full Body Foundations", "Alex Morgan"))
        val screen = Screens.await { (host.childFragmentManager.primaryNavigationFragment as? ElteTorTypeSelectionFragment)?.view as? ComposeView }
        tap(screen, main.getString(R.string.workout_type_checklist_title))
        tap(screen, main.getString(R.string.workout_type_confirm_cta).uppercase()) // the button shows its label in capitals

        Screens.await { nav.currentDestination?.id == R.id.trainFragment }
        val train = Screens.await { (host.childFragmentManager.primaryNavigationFragment as? TrainFragment)?.view as? ComposeView }
        Screens.await { "AIR SQUAT" in texts((train.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) } // names in capitals
    }
}

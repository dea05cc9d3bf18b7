package com.gartedor.train

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.Navigation
import app.di.ActionLaunchTrain
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import org.robolectric.shadows.ShadowLooper
import workout.WorkoutType

/** The train screen of a started workout, read and tapped through its Compose semantics. */
object TrainScreen {
    fun texts(node: SemanticsNode): List<String> = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }
        .map { it.text } + node.children.flatMap(::texts)

    fun clickables(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap(::clickables)

    fun root(view: View): SemanticsNode = generateSequence(listOf(view)) { vs -> vs.flatMap { v -> (0 until ((v as? ViewGroup)?.childCount ?: 0)).map { (v as ViewGroup).getChildAt(it) } }.ifEmpty { null } }
        .flatten().filterIsInstance<ViewRootForTest>().first().semanticsOwner.unmergedRootSemanticsNode

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Opens the workout on the train screen, as a preview's start does for a user who keeps the check list (or [type]). */
    fun startWorkout(type: WorkoutType = WorkoutType.CheckList): Pair<MainActivity, ComposeView> {
        val (signIn, main) = MainScreen.open(syncContent = true)
        signIn.component.createWorkoutTypeRepository().saveWorkoutType(type)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        Navigation.findNavController(main, R.id.nav_host_fragment)
            .navigate(ActionLaunchTrain("wo-full-body", null, null, false, "explore", null, "Full Body Foundations", "Alex Morgan"))
        val train = Screens.await { (host.childFragmentManager.primaryNavigationFragment as? TrainFragment)?.view as? ComposeView }
        Screens.await { "AIR SQUAT" in texts(root(train)) } // names in capitals
        return main to train
    }
}

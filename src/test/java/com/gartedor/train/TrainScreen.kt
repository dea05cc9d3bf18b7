package com.gartedor.train

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.Navigation
import app.di.ViewSetsAndRepsDirections
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.athlete.day.SetsAndRepsWorkoutPreviewFragment
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.intro.UniversalLoginTest
import org.robolectric.shadows.ShadowLooper

/** The train screen of a started workout, read and tapped through its Compose semantics. */
object TrainScreen {
    fun texts(node: SemanticsNode): List<String> = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }
        .map { it.text } + node.children.flatMap(::texts)

    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    fun clickables(node: SemanticsNode): List<SemanticsNode> =
        listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap(::clickables)

    fun root(view: View): SemanticsNode = generateSequence(listOf(view)) { vs -> vs.flatMap { v -> (0 until ((v as? ViewGroup)?.childCount ?: 0)).map { (v as ViewGroup).getChildAt(it) } }.ifEmpty { null } }
        .flatten().filterIsInstance<ViewRootForTest>().first().semanticsOwner.unmergedRootSemanticsNode

    /** Draws [view]'s window once, as a device does for every frame (Robolectric draws none), so Compose lays out what
     * changed since its last frame before the test reads where things are (native graphics: Compose draws its icons
     * through bitmaps). */
    fun frame(view: View) = view.rootView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Opens the workout type selection as a user does with the new train flow on (its toggle served on while the
     * app's toggle client makes its one fetch): the workout's preview and its start. */
    fun openTypeSelection(): Pair<MainActivity, ComposeView> {
        UniversalLoginTest.toggles("""{"training.app.android.feature.release.train": true}""")
        try { Screens.signIn().component.featureToggleRepository().isNewTrainReleaseEnabled() } finally { UniversalLoginTest.toggles("{}") }
        val (_, main) = MainScreen.open(syncContent = true)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(ViewSetsAndRepsDirections(null, "wo-full-body", "explore"))
        Screens.await { (host.childFragmentManager.primaryNavigationFragment as? SetsAndRepsWorkoutPreviewFragment)
            ?.takeIf { it.workoutViewModel.currentViewState is WorkoutPreviewViewState.Content<*> } }.binding!!.primaryButton.performClick()
        return main to Screens.await { (host.childFragmentManager.primaryNavigationFragment as? TrainWorkoutTypeSelectionFragment)?.view as? ComposeView }
    }

    /** Opens the workout on the train screen as [openTypeSelection] does, then the workout type titled [type] picked (the
     * check list unless given) and confirmed. */
    fun startWorkout(type: Int = R.string.workout_type_checklist_title): Pair<MainActivity, ComposeView> {
        val (main, selection) = openTypeSelection()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        for (label in listOf(main.getString(type), main.getString(R.string.workout_type_confirm_cta).uppercase())) // the button in capitals
            click(Screens.await { clickables(root(selection)).firstOrNull { label in texts(it) } })
        val train = Screens.await { (host.childFragmentManager.primaryNavigationFragment as? TrainFragment)?.view as? ComposeView }
        Screens.await { "AIR SQUAT" in texts(root(train)) } // names in capitals
        return main to train
    }
}

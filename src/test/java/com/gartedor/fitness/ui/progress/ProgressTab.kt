package com.gartedor.fitness.ui.progress

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.R
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.authentication.login.LoginActivity
import com.gartedor.fitness.ui.authentication.login.LoginFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Date
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** A user who completed one workout ("Day One") logs in and opens the progress tab of the main screen. */
object ProgressTab {
    fun open(): MainActivity {
        val signIn = Screens.signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = (login.supportFragmentManager.findFragmentById(R.id.frame_container) as LoginFragment).binding
        signIn.auth.register(signIn.email, "Password123", "Ann", "Lee", Date(0), signIn.signupAnswer)
        signIn.awaitAnswers()
        form.email.setText(signIn.email); form.password.setText("Password123")
        Screens.tap(form.composeView)
        Screens.await { shadowOf(login).nextStartedActivity }
        // The user's database outlives a test in this process: it starts empty here.
        AppComponent.fitnessDatabase().realm().executeTransaction {
            it.deleteAll()
            WorkoutSession.create("day-1", "Day One", null, null, 1, WorkoutSessionType.Athlete, false, it).duration = 600.0
        }
        // The progress toolbar's tooltip is a Compose popup, which polls its place on every frame for as long as it
        // is shown: frames come only as the clock is moved on, in bounded steps.
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        step()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.progressFragment
        step()
        return main
    }

    fun step(frames: Int = 60) = repeat(frames) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }

    fun screen(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first()

    private fun root(main: MainActivity): SemanticsNode {
        val view = find(main.window.decorView) { it is ComposeView && it.childCount > 0 } as ComposeView
        return (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    fun texts(main: MainActivity): List<String> {
        fun all(node: SemanticsNode): List<String> =
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap(::all)
        return all(root(main))
    }

    /** Taps the element of the current screen that shows [text], then lets [frames] frames pass. */
    fun tap(main: MainActivity, text: String, frames: Int = 60) {
        val view = find(screen(main).requireView()) { it is ComposeView && it.childCount > 0 } as ComposeView
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap(::texts)
        fun clickable(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.OnClick in node.config && text in texts(node)) node
            else node.children.firstNotNullOfOrNull(::clickable)
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        clickable(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
        step(frames)
    }

    /** Taps the toolbar's calendar icon: the workout history list, as the screen lays it out. */
    fun openHistory(main: MainActivity): RecyclerView {
        fun clickable(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.OnClick in node.config) node else node.children.firstNotNullOfOrNull(::clickable)
        clickable(root(main))!!.config[SemanticsActions.OnClick].action!!.invoke()
        step()
        return find(main.window.decorView) { it.id == R.id.second_list } as RecyclerView
    }

    /**
     * The contrast ratio (WCAG) of [text]'s colour on the current screen with what is drawn behind it (the colour most
     * of the text's box shows, drawn under native graphics), and that background colour.
     */
    fun contrast(main: MainActivity, text: String): Pair<Double, Int> {
        val owner = (find(screen(main).requireView()) { it is ComposeView && it.childCount > 0 } as ComposeView).getChildAt(0)
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val node = all((owner as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
        val layouts = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
        val bitmap = Bitmap.createBitmap(owner.width, owner.height, Bitmap.Config.ARGB_8888).also { owner.draw(Canvas(it)) }
        val box = node.boundsInRoot
        val background = (box.left.toInt() until box.right.toInt())
            .flatMap { x -> (box.top.toInt() until box.bottom.toInt()).map { y -> bitmap.getPixel(x, y) } }
            .groupingBy { it }.eachCount().maxBy { it.value }.key
        val (light, dark) = listOf(layouts[0].layoutInput.style.color.luminance(), Color(background).luminance()).sortedDescending()
        return (light + 0.05) / (dark + 0.05) to background
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}

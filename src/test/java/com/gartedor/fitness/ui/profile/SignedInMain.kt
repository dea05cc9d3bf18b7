package com.gartedor.fitness.ui.profile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.Screens
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Date
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import repository.UserSettingRepository

/**
 * A user who has signed in and finished onboarding (date of birth saved) opens the app on its profile tab.
 * The compose screens are read and tapped through their semantics, as a user reads and taps them.
 */
class SignedInMain {
    val signIn = Screens.signIn().apply { signedInController() }
    val settings = signIn.component.createUserSettingRepository.get() as UserSettingRepository
    val main: MainActivity
    val nav: NavController

    init {
        signIn.component.createAuthenticatedUserDetails.get().loadUser2()
        settings.setDateOfBirth(Date(0))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        idle()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profileFragment
        idle()
    }

    /** Runs the main looper for about [ms] milliseconds (answers of the stub server arrive on it). */
    fun idle(ms: Int = 1500) = repeat(ms / 20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /** The texts on screen (views and compose). */
    fun texts(): List<String> = mutableListOf<String>().also { collect(main.window.decorView, it) }

    /** Waits until [text] shows. */
    fun awaitText(text: String) = Screens.await { text in texts() }

    /** Taps the innermost clickable compose element holding [text]. */
    fun tap(text: String) {
        Screens.await { tap(main.window.decorView) { node -> node.texts().contains(text) } }
        idle()
    }

    /** Taps the first switch on screen. */
    fun tapSwitch() {
        check(tap(main.window.decorView) { SemanticsProperties.ToggleableState in it.config })
        idle()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun roots(v: View): List<SemanticsNode> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ComposeView && v.childCount > 0 -> listOf((v.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun tap(v: View, match: (SemanticsNode) -> Boolean): Boolean {
        fun find(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull(::find)
            ?: n.takeIf { SemanticsActions.OnClick in it.config && match(it) }
        val node = roots(v).firstNotNullOfOrNull(::find) ?: return false
        return node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is android.widget.TextView) out += v.text.toString()
        roots(v).takeIf { v is ComposeView }?.forEach { out += it.texts() }
        if (v is ViewGroup && v !is ComposeView) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}

package com.gartedor.fitness.ui.explore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.MainActivity
import com.gartedor.fitness.ui.MainScreen
import com.gartedor.fitness.ui.Screens
import com.gartedor.fitness.ui.authentication.login.LoginActivity
import com.gartedor.fitness.ui.authentication.login.LoginFragment
import java.util.Date
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A user logs in through the login screen, the content sync fills the content database from the stub server's
 * content file, MainActivity starts on the Explore tab, past the first start's "what's new".
 */
class ExploreTab {
    val main: MainActivity
    val nav: NavController
    val root: View get() = main.window.decorView

    init {
        val signIn = Screens.signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = (login.supportFragmentManager.findFragmentById(R.id.frame_container) as LoginFragment).binding
        signIn.auth.register(signIn.email, "Password123", "Ann", "Lee", Date(0), signIn.signupAnswer)
        signIn.awaitAnswers()
        form.email.setText(signIn.email)
        form.password.setText("Password123")
        Screens.tap(form.composeView)
        Screens.await { shadowOf(login).nextStartedActivity }
        var synced: Boolean? = null
        (signIn.component as AppComponent).createUserSettingsProvider.get().refresh { synced = it }
        Screens.await { synced }
        main = MainScreen.pastWhatsNew(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        settle()
    }

    /** Runs the main looper for a second of its clock (debounced input waits on it) and of real time. */
    fun settle() = repeat(50) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    /** The shown text view of [text], waiting for it to appear. */
    fun text(text: String): TextView = Screens.await { find(root) { it is TextView && it.isShown && it.text.toString() == text } as TextView? }

    /** Taps the card or row that shows [text] (scrolling lists until it is laid out) and waits for the next screen. */
    fun tap(text: String) {
        var shown = find(root) { it is TextView && it.isShown && it.text.toString() == text }
        for (list in all(root).filterIsInstance<RecyclerView>()) {
            if (shown != null) break
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                ShadowLooper.idleMainLooper()
                shown = find(root) { it is TextView && it.isShown && it.text.toString() == text } ?: continue
                break
            }
        }
        var view: View = shown ?: text(text)
        while (!view.hasOnClickListeners() && view.parent is View && view.parent !is RecyclerView) view = view.parent as View
        if (!view.hasOnClickListeners()) view = find(view) { it.hasOnClickListeners() }!!
        view.performClick()
        settle()
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun find(v: View, p: (View) -> Boolean): View? = all(v).firstOrNull(p)
}

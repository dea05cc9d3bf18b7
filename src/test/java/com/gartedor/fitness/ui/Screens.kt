package com.gartedor.fitness.ui

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.run.SignIn
import com.gartedor.fitness.MainApp
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** Host setup of the entry-flow screens (the stub server, key store and WorkManager, as [SignIn] sets them up). */
object Screens {
    fun signIn() = SignIn(ApplicationProvider.getApplicationContext<MainApp>().generatedComponent() as AppComponent)

    /** Runs the main looper until [done] holds, up to 30 s (answers of the stub server arrive on it; a busy machine is slow). */
    fun <T> await(done: () -> T?): T {
        val end = System.currentTimeMillis() + 30000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            done()?.takeIf { it != false }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** Where [view] lies in its window, as it is laid out. */
    fun bounds(view: View): Rect = IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Touches the middle of [view] as a finger does: a press and a release handed to its window at its place there. */
    fun touch(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Taps the clickable element of a Compose view (the screens' progress buttons). */
    fun tap(view: ComposeView) {
        ShadowLooper.idleMainLooper()
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun find(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.OnClick in node.config) node else node.children.firstNotNullOfOrNull(::find)
        val button = find(root)!!
        assertTrue(button.config[SemanticsActions.OnClick].action!!.invoke())
        ShadowLooper.idleMainLooper()
    }
}

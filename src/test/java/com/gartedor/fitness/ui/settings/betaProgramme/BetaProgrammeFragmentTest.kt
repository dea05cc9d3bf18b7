package com.gartedor.fitness.ui.settings.betaProgramme

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.profile.SignedInMain
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The beta programme ("labs" on the profile): its page, and its feedback link opening the chat (the Intercom messenger). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the link is found by where the text's layout puts it
class BetaProgrammeFragmentTest {
    @Test
    fun labsOpensTheBetaProgrammeAndItsFeedbackLink() {
        val app = SignedInMain()
        app.tap(app.main.getString(R.string.labs_title))
        assertEquals(R.id.nav_profile_account, app.nav.currentDestination!!.id)
        app.awaitText(app.main.getString(R.string.progress_beta_about))
        Intercom.client().hideIntercom()
        tapInText(composeView(app.main.window.decorView)!!, app.main.getString(R.string.beta_feedback_link))
        app.idle()
        assertTrue(Intercom.client().isMessengerVisible)
    }

    private fun composeView(v: View): ComposeView? = when {
        v is ComposeView && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { composeView(v.getChildAt(it)) }
        else -> null
    }

    /** Touches [part] inside a text (a link in a clickable text has no click action of its own). */
    private fun tapInText(view: ComposeView, part: String) {
        fun find(n: SemanticsNode): SemanticsNode? = n.takeIf {
            it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { t -> part in t.text }
        } ?: n.children.firstNotNullOfOrNull(::find)
        val root = view.getChildAt(0)
        val node = find((root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)!!
        val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        val start = layout.layoutInput.text.text.indexOf(part)
        // The first point of the text that the text's own tap handling maps into the part.
        val at = (0 until layout.lineCount).flatMap { line ->
            (0 until node.size.width).map { Offset(it + 0.5f, (layout.getLineTop(line) + layout.getLineBottom(line)) / 2) }
        }.first { layout.getOffsetForPosition(it) in start + 1 until start + part.length }
        val x = node.positionInRoot.x + at.x
        val y = node.positionInRoot.y + at.y
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }
}

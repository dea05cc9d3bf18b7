package app.ui.collapse

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.core.content.res.ResourcesCompat

/** The font resource as a Typeface, or null when it can't be loaded. */
fun loadTypeface(fontRes: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)

/**
 * Gives the block the window's top inset: the known one right away, otherwise the first one
 * dispatched to this view.
 */
fun View.onWindowInsetsApplied(block: (Int) -> Unit) {
    val topInset = SharedIntHolder.value
    if (topInset != null) {
        block(topInset)
    } else {
        setOnApplyWindowInsetsListener(InsetsListenerAdapter(block))
    }
}

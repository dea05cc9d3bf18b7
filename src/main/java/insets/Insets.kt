package insets

import android.view.View
import app.ui.collapse.DispatchingFunction
import app.ui.collapse.InsetsListenerAdapter
import app.ui.collapse.SharedIntHolder

/**
 * Moves [view] below the status bar: its top margin takes the status bar inset, at once when the
 * inset is already known, otherwise when the window insets arrive.
 */
fun applyInsets(view: View) {
    val insetsCallback = DispatchingFunction(0, view)
    val cachedInset = SharedIntHolder.value
    if (cachedInset != null) {
        insetsCallback(cachedInset.toInt())
    } else {
        view.setOnApplyWindowInsetsListener(InsetsListenerAdapter(insetsCallback))
    }
}

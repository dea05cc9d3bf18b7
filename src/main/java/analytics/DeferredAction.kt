/*
 * Runs one of several deferred jobs, picked by an integer kind and applied to arg when invoked.
 * Kind 0 gets the analytics instance for a Context, 1 turns the theme's action bar size into
 * pixels for a header view, and 2 builds a regular inbox card's action. Any other kind runs arg as
 * a function and returns Unit. An arg of the wrong type for its kind makes invoke throw
 * ClassCastException.
 */
package analytics

import android.content.Context
import android.util.TypedValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.gartedor.fitness.ui.common.FeatureHeaderView
import com.gartedor.inbox.ui.view.model.InboxUICard
import com.gartedor.inbox.ui.view.model.regularCardAction

class DeferredAction(val kind: Int, val arg: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        TRACKER_FACTORY -> FirebaseAnalytics.getInstance(arg as Context)
        HEADER_TOOLBAR_HEIGHT -> {
            val view = arg as FeatureHeaderView
            val value = TypedValue()
            // Passing true resolves references, so value.data holds the dimension itself.
            view.context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)
            TypedValue.complexToDimensionPixelSize(
                value.data,
                view.resources.displayMetrics,
            )
        }
        INBOX_DISMISS_ACTION -> (arg as InboxUICard.RegularCard).regularCardAction()
        else -> {
            (arg as () -> Any?).invoke()
            Unit
        }
    }

    private companion object {
        const val TRACKER_FACTORY = 0
        const val HEADER_TOOLBAR_HEIGHT = 1
        const val INBOX_DISMISS_ACTION = 2
    }
}

package app.ui.listeners

import android.view.View
import app.ui.custom.BaseExplanationFragment

/**
 * Click listener of the explanation-style screens; [kind] 1 runs the screen's start action on
 * [target], a BaseExplanationFragment.
 */
class ActionClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as BaseExplanationFragment).onStartClicked()
            else -> throw IllegalArgumentException("Unknown action $kind")
        }
    }
}

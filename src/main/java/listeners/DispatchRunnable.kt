package listeners

import actions.Action
import screen.ScreenController

/** Runnable shared by two callers; [kind] selects the action run on [target]. */
class DispatchRunnable(val kind: Int, val target: Any) : Runnable {
    /**
     * Any kind other than 0 dispatches Action.Position(0).
     */
    override fun run() {
        when (kind) {
            0 -> (target as ExplanationViewModel).update(false)
            else -> (target as ScreenController).let { f -> f.dispatch(Action.Position(0)) }
        }
    }
}

package screen

import actions.Action

/** Takes the actions of a screen. */
interface ScreenController {
    fun dispatch(action: Action)
}

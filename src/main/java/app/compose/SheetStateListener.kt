/*
 * Forwards each sheet value selected in the content to the controller, which moves the sheet
 * toward it.
 */
package app.compose

import app.profile.ui.ProfileContentListener
import loyalty.profile.view.SheetValue

class SheetStateListener(private val controller: ProfileScreenStateController) : ProfileContentListener {
    override fun onContentSelected(state: SheetValue ) {
        controller.setBottomSheetState(state)
    }

}

package app.profile.ui

import loyalty.profile.view.SheetValue

/** Listener for content selected in the profile screen's user content. */
interface ProfileContentListener {
    /**
     * Called with the sheet value the user picked in the profile content.
     */
    fun onContentSelected(selectedContent: SheetValue)
}

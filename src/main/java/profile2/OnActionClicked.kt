/*
 * Wraps the action kind of the profile action item that was clicked.
 */
package profile2

import ui.profile.sections.ProfileActionSection

data class OnActionClicked(
    val type: ProfileActionSection.ProfileActionItem.ActionKind,
)

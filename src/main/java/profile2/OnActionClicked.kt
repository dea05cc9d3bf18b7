package profile2

import profileactions.ProfileActionSection

/**
 * Carries only the kind of the tapped item, not its section.
 */
data class OnActionClicked(
    val type: ProfileActionSection.ProfileActionItem.ActionKind,
)

/*
 * Provides a Compose text toolbar that never appears. It always reports Hidden and ignores
 * requests to show or hide, so copy, paste, cut and select-all are never offered.
 */
package core.utils

import androidx.compose.ui.geometry.Rect as f_2
import androidx.compose.ui.platform.TextToolbar as T1_2
import androidx.compose.ui.platform.TextToolbarStatus as V1_2

internal object HiddenPlaceholder : T1_2 {
    override val status: V1_2 get() = V1_2.Hidden
    override fun hide() {}
    override fun showMenu(
        rect: f_2,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {}
}

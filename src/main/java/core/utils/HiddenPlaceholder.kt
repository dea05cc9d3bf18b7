package core.utils

import G0.T1_2
import G0.V1_2
import p0.f_2

/**
 * Stateless: reports Hidden and ignores every request, including the copy, paste, cut and
 * select-all callbacks.
 */
internal object HiddenPlaceholder : T1_2 {
    override fun a(): V1_2 = V1_2.Hidden
    override fun b() {}
    override fun c(
        rect: f_2,
        onCopyRequested: (() -> Unit)?,
        onPasteRequested: (() -> Unit)?,
        onCutRequested: (() -> Unit)?,
        onSelectAllRequested: (() -> Unit)?
    ) {}
}

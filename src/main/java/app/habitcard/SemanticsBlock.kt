/*
 * A semantics lambda that stores a ConstraintLayout Measurer as the node's designInfoProvider. The
 * file-wide suppressions let this file use library declarations that are otherwise invisible to
 * it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.habitcard

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.Unit

internal class SemanticsBlock(val semanticsState: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        semanticsProperties: SemanticsPropertyReceiver
    ) {
        semanticsProperties.designInfoProvider = semanticsState
    }
}

/*
 * Applied as a semantics block, it stores the given ConstraintLayout Measurer as the node's
 * designInfoProvider; the file-level suppression lets the code reach members that are not normally
 * visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.actions

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsLambda(
    private val provider: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = provider
    }
}

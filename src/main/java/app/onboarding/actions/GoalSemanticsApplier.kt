/*
 * Sets the constraint layout Measurer as the designInfoProvider semantics property; the file-wide
 * suppression allows references to internal declarations of other modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.actions

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class GoalSemanticsApplier(private val modifier: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = modifier
    }
}

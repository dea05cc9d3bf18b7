/*
 * Semantics block that sets the receiver's designInfoProvider to the given Measurer. The
 * file-level suppression lets it reach constraintlayout-compose members that are otherwise not
 * visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.actions

import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

import kotlin.Unit
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsLambda2(
    val properties: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = properties
    }
}

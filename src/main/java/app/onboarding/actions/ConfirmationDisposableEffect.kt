/*
 * Supplies the body of a Compose DisposableEffect for the confirmation screen: on entry it only
 * builds and returns a DisposeResetEffect from the held state, flag and fragment, so all its work
 * waits until disposal.
 */
package app.onboarding.actions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment.DisposeResetEffect

class ConfirmationDisposableEffect(
    stateHolder: N7.b_2,
    private val flag: Boolean,
    private val fragment: Gartedor66ConfirmationFragment
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    private val stateHolder: N7.c_2 = stateHolder

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return DisposeResetEffect(stateHolder, flag, fragment)
    }
}

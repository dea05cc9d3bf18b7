package app.onboarding.actions

import kotlin.Unit
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsLambda2(
    val properties: h1.B_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Applies the same stored properties to every receiver it is given.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        h1.D_2.a(semanticsPropertyReceiver, properties)
    }
}

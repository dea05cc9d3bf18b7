package app.onboarding.actions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Every invocation passes the same stored provider along with the receiver it is given.
 */
class SemanticsLambda(
    private val provider: h1.B_2
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        h1.D_2.a(semanticsPropertyReceiver, provider)
    }
}

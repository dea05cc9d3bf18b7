package app.onboarding.actions

class GoalSemanticsApplier(private val modifier: h1.B_2) : Function1<L0.C_2, Unit> {
    override fun invoke(scope: L0.C_2) {
        // Forwards each scope together with the modifier captured at construction.
        h1.D_2.a(scope, modifier)
    }
}

/*
 * Constraint lambda that ties scope.e to layoutRefs.e spaced by Dimens.itemSpacing, and ties the
 * scope's d, f and g anchors to the top, bottom and end of scope.c with no offset.
 */
package app.onboarding.actions

import style.Dimens

class GoalConstraintsBlock(private val layoutRefs: h1.i_2) : Function1<h1.e_2, Unit> {
    override fun invoke(scope: h1.e_2) {
        val guideline = layoutRefs.e
        val startRef = scope.e
        val dimens = Dimens.itemSpacing
        h1.z_2.b(startRef, guideline, dimens, 4)
        val parent = scope.c
        val top = parent.b
        Lf.h0_2.e(scope.d, top, 0.0f, 6)
        val bottom = parent.d
        Lf.h0_2.e(scope.f, bottom, 0.0f, 6)
        val end = parent.e
        val paddingH = 0.0f
        h1.z_2.b(scope.g, end, paddingH, 6)
        val dimension = h1.u_2.g
        scope.c(h1.y_2(dimension))
        scope.d(h1.y_2(dimension))
    }
}

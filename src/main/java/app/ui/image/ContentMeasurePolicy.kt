package app.ui.image

import D0.H_2
import D0.I_2
import D0.J_2
import D0.K_2
import D0.c0_2

/** Lays out the image node at the largest size the constraints allow, placing nothing. */
object ContentMeasurePolicy : I_2 {
    override fun f(
        measureScope: K_2,
        measurables: List<H_2>,
        constraints: Long,
    ): J_2 {
        // measurables are ignored. The size comes only from the constraints.
        return K_2.c1(measureScope, b1.b_2.k(constraints), b1.b_2.j(constraints), ContentLayoutLambda)
    }

    object ContentLayoutLambda : Function1<c0_2.a_2, Unit> {
        /**
         * Left empty because the node draws through its modifier and has no children to place.
         */
        override fun invoke(placementScope: c0_2.a_2) {
        }
    }
}

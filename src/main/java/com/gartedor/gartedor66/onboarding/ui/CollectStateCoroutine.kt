/*
 * Suspend function whose only step is calling c() on the stored sheet state; the scope argument is
 * not used.
 */
package com.gartedor.gartedor66.onboarding.ui

import P.U1_2
import jn.J_2

class CollectStateCoroutine(
    private val sheetState: U1_2
) : suspend (J_2) -> Unit {
    override suspend fun invoke(scope: J_2) {
        sheetState.c()
    }
}

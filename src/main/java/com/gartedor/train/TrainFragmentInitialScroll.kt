/*
 * Passes the scope, a null argument and a TapAction built from 2 and the navigator to d.
 */
package com.gartedor.train

import A0.I_2
import B.d
import actions.TapAction
import o0.k_2

private suspend fun TrainFragmentInitialScroll(scope: I_2, navigator: k_2) {
    d(scope, null, TapAction(2, navigator))
}

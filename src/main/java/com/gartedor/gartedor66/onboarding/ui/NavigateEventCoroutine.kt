/*
 * Acts on the loading state read once per run. On Ready, it sets the system UI colour to S_2.i
 * with !darkMode and calls e() on the sheet state. On Completed, it passes id 2131361864, wrapped
 * in o3.a_2, to r() on what androidx.navigation.fragment.a_2.a returns for the fragment. Any other
 * state does nothing.
 */
package com.gartedor.gartedor66.onboarding.ui

import P.U1_2
import X.B1_2
import jn.J_2
import loading.LoadingState
import q0.S_2

class NavigateEventCoroutine(
    private val systemUiController: N7.c_2,
    private val darkMode: Boolean,
    private val sheetState: U1_2,
    private val fragment: Gartedor66ConfirmationFragment,
    private val loadingState: B1_2<out LoadingState>
) : suspend (J_2) -> Unit {
    override suspend fun invoke(scope: J_2) {
        val value = loadingState.value
        if (value is LoadingState.Ready) {
            N7.c_2.a(systemUiController, S_2.i, !darkMode)
            sheetState.e()
        } else if (value is LoadingState.Completed) {
            androidx.navigation.fragment.a_2.a(fragment).r(o3.a_2(2131361864))
        }
    }
}

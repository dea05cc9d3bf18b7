/*
 * A suspend block, run with a CoroutineScope receiver, that fetches the given fragment's view
 * model and calls joinGS66 on it. The scope itself is not used.
 */
package com.gartedor.gartedor66.onboarding.ui

import kotlinx.coroutines.CoroutineScope

class FragmentContentCoroutine(yourGartedor66Fragment: YourGartedor66Fragment) : suspend CoroutineScope.() -> Unit {
    val fragment = yourGartedor66Fragment
    override suspend fun invoke(scope: CoroutineScope) {
        val defaultIndex = YourGartedor66Fragment.defaultIndex
        val model = fragment.getViewModel()
        model.joinGS66()
    }
}

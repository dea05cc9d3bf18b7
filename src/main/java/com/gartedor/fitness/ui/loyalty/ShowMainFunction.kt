/*
 * Wraps a fragment's showMain call as a no-argument function object.
 */
package com.gartedor.fitness.ui.loyalty

import kotlin.Function0

internal class ShowMainFunction(private val receiver: LoyaltyOverviewFragment) : Function0<Unit> {
    override operator fun invoke() {
        receiver.showMain()
    }
}

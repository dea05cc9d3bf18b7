/*
 * Observes collection view effects and drives the panel's root view. ShowLoading passes show =
 * true to performAppButtonHabit and then toggles the lock state. HideLoading passes show = false.
 */
package app.navigation2

import androidx.lifecycle.Observer
import app.binding.CoordinatorPanelBinding
import app.events3.performAppButtonHabit
import app.views.toggleLockState
import com.gartedor.fitness.ui.collection.view.CollectionViewEffect

class CollectionStateObserver(val binding: CoordinatorPanelBinding) : Observer<CollectionViewEffect> {
    override fun onChanged(result: CollectionViewEffect) {
        when {
            result == CollectionViewEffect.ShowLoading -> {
                binding.rootView.performAppButtonHabit(show = true)
                // Only the show path toggles the lock state; HideLoading leaves it as it is.
                binding.rootView.toggleLockState()
            }

            result == CollectionViewEffect.HideLoading -> {
                binding.rootView.performAppButtonHabit(show = false)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}

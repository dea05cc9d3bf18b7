/*
 * Disposable-effect callback for the promotion screen. It registers a new PlayerLifecycleObserver
 * on the fragment's lifecycle and returns a LifecycleObserverDisposable holding the player, the
 * fragment and that observer.
 */
package app.onboarding.actions

import com.gartedor.gartedor66.onboarding.ui.PromotionFragment
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import d8.n_2

class PromotionLifecycleEffect(
    val fragment: PromotionFragment,
    val player: n_2
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableScope: DisposableEffectScope): DisposableEffectResult {
        // Each run of the effect adds another new observer.
        val playerObserver = PlayerLifecycleObserver(player)
        fragment.getLifecycle().addObserver(playerObserver)
        return PromotionFragment.LifecycleObserverDisposable(player, fragment, playerObserver)
    }
}

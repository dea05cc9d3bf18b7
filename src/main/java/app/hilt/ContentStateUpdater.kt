/*
 * Acts as a function object that refreshes a beta programme content state, copying it with the
 * current opt-in status and a toggle flag fixed at construction.
 */
package app.hilt

import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeViewModel
import com.gartedor.fitness.ui.settings.betaProgramme.BetaProgrammeState

internal class ContentStateUpdater(
    val viewModel: BetaProgrammeViewModel,
    val isProgressBetaFeatureToggleEnabled: Boolean
) : (BetaProgrammeState.Content) -> BetaProgrammeState.Content {
    /**
     * isOptedIn is read on each call, so the copy reflects the status at invocation time rather
     * than at construction time.
     */
    override fun invoke(field: BetaProgrammeState.Content): BetaProgrammeState.Content {
        return field.copy(
            isProgressBetaSwitchOn = viewModel.betaProgrammeUseCase.isOptedIn(),
            isProgressBetaFeatureToggleEnabled = isProgressBetaFeatureToggleEnabled
        )
    }
}

/*
 * Creates a new SettingsViewModels.Factory on every call, reading the settings fragment's
 * dependency properties at that moment rather than when this object is built. The sixteen
 * arguments are passed by position, so their order must follow the Factory constructor's parameter
 * order.
 */
package app.settings2

import com.gartedor.fitness.ui.settings.SettingsFragmentNew
import viewmodels.SettingsViewModels

internal class SettingsViewModelFactory(
    private val fragment: SettingsFragmentNew
) : () -> SettingsViewModels.Factory {
    override fun invoke(): SettingsViewModels.Factory = SettingsViewModels.Factory(
        fragment.userViewModel,
        fragment.settingsRepository,
        fragment.developerSettingsRepository,
        fragment.cmsProvider,
        fragment.featureToggleRepository,
        fragment.workoutTypeRepository,
        fragment.gS66Repository,
        fragment.gsTooltipPreference,
        fragment.betaProgrammeUseCase,
        fragment.gs66MockHelper,
        fragment.userRepo,
        fragment.marketingRepository,
        fragment.analyticsProvider,
        fragment.userSettingsRepository,
        fragment.getMarketingEmailStateUseCase,
        fragment.changeMarketingEmailsStateUseCase
    )
}

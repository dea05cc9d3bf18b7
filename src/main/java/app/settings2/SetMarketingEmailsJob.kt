/*
 * Sends a marketing emails choice, passes it to analytics as debug flags, then sets the view
 * model's screen state.
 */
package app.settings2

import app.consent3.AttributionLocation
import kotlinx.coroutines.flow.update
import settings.state.SettingsScreenState

class SetMarketingEmailsJob(
    private val viewModel: SettingsNewViewModel,
    private val enabled: Boolean,
) {

    suspend fun run() {
        viewModel.changeMarketingEmailsStateUseCase(
            enabled,
            AttributionLocation.ACCOUNT_SETTINGS
        )
        viewModel.analyticsProvider.setDebugFlags(isEnabled = false, debugFlags = enabled)
        // Reached only if the use case returns without throwing.
        viewModel.stateFlow.update {
            SettingsScreenState(marketingEmails = enabled)
        }
    }
}

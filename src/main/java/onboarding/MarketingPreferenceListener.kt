package onboarding

import android.view.View
import com.gartedor.fitness.ui.onboarding.viewmodels.SelectMarketingViewModel
import app.consent3.AttributionLocation

/**
 * The fragment's lazy view model is read on each change, not when the listener is built.
 */
class MarketingPreferenceListener(private val fragment: SelectMarketingFragment) :
    Function2<View, Boolean, Unit> {
    override fun invoke(view: View, checked: Boolean) {
        val viewModel: SelectMarketingViewModel = fragment.viewModel
        // Every toggle, on or off, is recorded with the onboarding location.
        viewModel.onConsentSelected(checked = checked, location = AttributionLocation.ONBOARDING)
    }

}

/*
 * Turns any ViewState it is given into ViewState.Loading and ignores the input; it fits wherever a
 * ViewState-to-ViewState function is expected.
 */
package loyalty.mappers

import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel

internal class LoyaltyOverviewIgnoreMapper :
  (LoyaltyOverviewViewModel.ViewState) -> LoyaltyOverviewViewModel.ViewState {
  override fun invoke(state: LoyaltyOverviewViewModel.ViewState) =
    LoyaltyOverviewViewModel.ViewState.Loading
}

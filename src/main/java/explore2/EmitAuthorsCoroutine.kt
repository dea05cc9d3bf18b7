/*
 * When invokeSuspend is called, puts the given athlete results into the view model's
 * mutableResults, replacing whatever value it held.
 */
package explore2

import com.gartedor.fitness.ui.explore.viewmodel.AthleteResultsViewModel
import explore.usecase.AthleteResultsDomainModel

class EmitAuthorsCoroutine(
    private val viewModel: AthleteResultsViewModel,
    private val authors: AthleteResultsDomainModel
) {

    fun invokeSuspend() {
        viewModel.mutableResults.value = authors
    }

}

package viewmodel

import app.events3.BaseViewModel

/**
 * Replaces the view model's state with update applied to it; without a state nothing changes.
 */
fun <S> updateState(viewModel: BaseViewModel<S, *>, update: (S) -> S) {
    val current = viewModel.currentViewState ?: return
    viewModel.setState(update(current))
}

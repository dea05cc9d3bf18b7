/*
 * Zero-argument action whose behaviour depends on index. Index 0 starts a coroutine in the
 * bookmark list view model's scope to run the undo handling; any other index builds the workouts
 * adapter for the legacy progress screen. The host cast must match the index, otherwise
 * ClassCastException is thrown.
 */
package app.bookmark2;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.collapse.BaseScreenFragment;

import com.gartedor.fitness.ui.bookmark.view.BookmarkListFragment;
import com.gartedor.fitness.ui.bookmark.view.BookmarkListViewModel;
import com.gartedor.fitness.ui.progress.ProgressHomeLegacyFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentInvokeAction implements Function0 {
    public final int index;
    public final BaseScreenFragment host;

    public FragmentInvokeAction(BaseScreenFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                BookmarkListFragment fragment = (BookmarkListFragment) host;
                int stability = BookmarkListFragment.stability;
                BookmarkListViewModel viewModel = fragment.getViewModel();
                // Launching in the view model's scope ties the undo work to that view model, so
                // the work is cancelled when the view model is cleared, not when the fragment view
                // goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> OnUndoClickedContinuationKt.onUndoClicked(viewModel, continuation));
                // launch returns at once and the undo finishes asynchronously; the caller gets
                // Unit, not a result of the undo.
                return Unit.INSTANCE;
            default:
                return ProgressHomeLegacyFragment.createWorkoutsAdapter((ProgressHomeLegacyFragment) host);
        }
    }
}

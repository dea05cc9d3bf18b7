/*
 * Handles search text changes: it trims the text, stores it as the view model's query, and then
 * either publishes empty results or starts a background search coroutine.
 */
package app.search.ui;

import androidx.lifecycle.ViewModelKt;

import app.search.query.SearchContinuation;

import com.gartedor.fitness.ui.search.view.SearchFragment;
import com.gartedor.fitness.ui.search.view.viewmodel.SearchViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SearchTextListener implements Function1 {
    public final SearchFragment fragment;

    public SearchTextListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        int i = SearchFragment.defaultIndex;

        // Null text is ignored and leaves the previous query in place.
        if (str != null) {
            SearchViewModel vm = fragment.getViewModel();

            // Example: "  yoga " becomes "yoga", and text of only spaces becomes empty.
            String searchPhrase = StringsKt.trim(str).toString();
            if (searchPhrase == null) {
                searchPhrase = "";
            }

            vm.query = searchPhrase;
            // An empty phrase publishes null results at once, without launching a search.
            if (searchPhrase.length() == 0) {
                vm.publishResults(null);
            } else {
                // Runs SearchContinuation on the IO dispatcher in the view model scope, so it is
                // cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SearchContinuation(vm, null));
            }
        }

        return Unit.INSTANCE;
    }
}

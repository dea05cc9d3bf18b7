/*
 * Function1 that, when a search string arrives, clears the search field's focus and then saves a
 * recent search through the fragment's view model.
 */
package app.search.ui;

import com.gartedor.fitness.ui.search.view.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchRefreshListener implements Function1 {
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        int i = SearchFragment.defaultIndex;
        SearchFragment self = fragment;

        self.clearSearchFocus();
        self.getViewModel().saveRecentSearch();
        return Unit.INSTANCE;
    }
}

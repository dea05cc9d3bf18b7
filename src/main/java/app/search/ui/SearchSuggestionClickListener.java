/*
 * Click listener for one recent-search row that forwards its stored query to the adapter's
 * listener.
 */
package app.search.ui;

import android.view.View;

import com.gartedor.fitness.ui.search.view.SearchAdapter;

public final class SearchSuggestionClickListener implements View.OnClickListener {
    public final SearchAdapter searchView;
    public final String query;

    public SearchSuggestionClickListener(SearchAdapter searchView, String query) {
        this.searchView = searchView;
        this.query = query;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after construction is used; when it is
        // null the click is ignored.
        SearchAdapter.SearchListener searchListener = searchView.listener;
        if (searchListener != null) {
            searchListener.onRecentSearchClick(query);
        }
    }
}

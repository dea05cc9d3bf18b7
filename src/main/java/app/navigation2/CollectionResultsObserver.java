/*
 * Observer that draws a list of explore sections into a collection results screen. It sets the
 * header title from the navigation arguments, shows a pluralised result count and hands the list
 * to the fragment's adapter.
 */
package app.navigation2;

import android.widget.TextView;

import com.gartedor.fitness.ui.collection.view.CollectionResultsFragment;

import java.util.List;

import app.binding.FilterListBinding;
import app.explore.adapter.SectionAdapter;
import explore.featured.domain.ExploreItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionResultsObserver implements Function1 {
    public final FilterListBinding binding;
    public final CollectionResultsFragment fragment;

    public CollectionResultsObserver(FilterListBinding filterListBinding, CollectionResultsFragment collectionResultsFragment) {
        this.binding = filterListBinding;
        this.fragment = collectionResultsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        FilterListBinding binding = this.binding;
        TextView title = binding.headerBinding.titleText;
        CollectionResultsFragment fragment = this.fragment;
        // The title is set on every call, even when the list is null.
        title.setText(fragment.getArgs().getRailCollectionName());
        // A null list leaves the subtitle and adapter untouched. Otherwise the size is both the
        // plural quantity and the format argument, so 3 sections pick the plural form for 3 and
        // show 3.
        if (list != null) {
            // plural string for the number of results
            binding.headerBinding.subtitleText.setText(fragment.getResources().getQuantityString(2131886084, list.size(), Integer.valueOf(list.size())));
            SectionAdapter<ExploreItem> adapter = fragment.getAdapter();
            // With no adapter the list is dropped, not kept for later.
            if (adapter != null) {
                adapter.setSections(list);
            }
        }
        // Returns Unit, as a Kotlin Function1 must.
        return Unit.INSTANCE;
    }
}

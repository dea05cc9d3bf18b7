/*
 * Refresh callback for the featured explore screen. When invoked with a Boolean, it reloads the
 * explore-featured rails if the view model currently holds loaded content. It then turns off the
 * swipe-refresh indicator.
 */
package app.featured;


import app.binding.SwipeRefreshBinding;

import com.gartedor.fitness.ui.explore.featured.view.ExploreFeaturedViewModel;
import com.gartedor.fitness.ui.explore.featured.view.FeaturedFragment;
import com.gartedor.fitness.ui.explore.featured.view.FeaturedViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeaturedRefreshListener2 implements Function1 {
    public final FeaturedFragment fragment;
    public final SwipeRefreshBinding binding;
    public FeaturedRefreshListener2(FeaturedFragment featuredfragment, SwipeRefreshBinding swiperefreshbinding) {
        this.fragment = featuredfragment;
        this.binding = swiperefreshbinding;
    }
    @Override
    public final Object invoke(Object obj) {
        // The argument is cast and unboxed, so a null or non-Boolean argument throws. Its value
        // does not affect what follows.
        Boolean.valueOf(((Boolean) obj).booleanValue());
        int i = FeaturedFragment.initialPage;
        ExploreFeaturedViewModel exploreFeaturedViewModel = this.fragment.getViewModel();
        Object currentViewState = exploreFeaturedViewModel.getCurrentViewState();
        // Any state other than Content becomes null, so loading or error states start no reload.
        if (!(currentViewState instanceof FeaturedViewState.Content)) {
            currentViewState = null;
        }
        FeaturedViewState.Content loadedState = (FeaturedViewState.Content) currentViewState;
        if (loadedState != null) {
            // The rails reload under the explore-featured key, with the bookmarks taken from the
            // current content state.
            exploreFeaturedViewModel.getRails("explore-featured", loadedState.getBookmarks());
        }
        // The refresh indicator is cleared in every case, including when no reload was started.
        this.binding.swipeRefresh.setRefreshing(false);
        return Unit.INSTANCE;
    }
}

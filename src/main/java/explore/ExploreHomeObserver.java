/*
 * Observer that moves the explore view pager to a requested page index. It then clears that
 * request in the explore view model, so each index is applied only once.
 */
package explore;

import app.binding.MainScreenBinding;

import androidx.lifecycle.Observer;

import com.gartedor.fitness.ui.explore.ExploreHomeFragment;

import explore2.ExploreCounterViewModel;

public final class ExploreHomeObserver implements Observer {
    public final MainScreenBinding binding;
    public final ExploreHomeFragment fragment;

    public ExploreHomeObserver(MainScreenBinding mainScreenBinding, ExploreHomeFragment exploreHomeFragment) {
        this.binding = mainScreenBinding;
        this.fragment = exploreHomeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        int i = ExploreHomeFragment.DEFAULT_INDEX;
        // Null means there is no pending page request, so it is skipped; this also ignores the
        // null that this method posts itself.
        if (num != null) {
            // Passing false jumps straight to the page without a smooth scroll animation.
            this.binding.viewPager.setCurrentItem(num, false);
            ExploreCounterViewModel exploreCounterViewModel = this.fragment.getExploreViewModel();
            // postValue delivers the null on the main thread later, which consumes the index so it
            // is not applied again.
            exploreCounterViewModel.mutableCount.postValue(null);
        }
    }
}

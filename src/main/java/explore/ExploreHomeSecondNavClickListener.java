/*
 * Click handler that navigates from the explore home fragment through its NavController, using a
 * fixed action ID with no arguments.
 */
package explore;

import android.view.View;

import com.gartedor.fitness.ui.explore.ExploreHomeFragment;

import androidx.navigation.ActionOnlyNavDirections;

public final class ExploreHomeSecondNavClickListener implements View.OnClickListener {
    public final ExploreHomeFragment fragment;

    public ExploreHomeSecondNavClickListener(ExploreHomeFragment exploreHomeFragment) {
        this.fragment = exploreHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = ExploreHomeFragment.DEFAULT_INDEX;
        // Same lookup as the other explore home click handler, with a different action ID; the
        // directions carry no arguments.
        androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(new ActionOnlyNavDirections(2131361911));
    }
}

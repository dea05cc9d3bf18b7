/*
 * Click listener shared by three screens, with kind choosing the screen. Kind 0 handles back on
 * the rest-day fragment: it records a back-click analytics event with the view model's from-screen
 * value and then pops the navigation back stack. Kind 1 finishes the follow-along intro. Any other
 * kind passes the target and the clicked view to IntercomArticleSearchActivity.x. The target's
 * runtime type must match the kind, or the cast fails.
 */
package app.fitness.ui;

import android.view.View;

import com.gartedor.fitness.ui.athlete.rest.RestDayFragment;
import com.gartedor.fitness.ui.athlete.rest.RestDayViewModel;
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View v) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                RestDayFragment fragment = (RestDayFragment)target;
                int REQ_IMAGE = RestDayFragment.INITIAL_INDEX;
                RestDayViewModel viewModel = fragment.getViewModel();
                String fromScreen = viewModel.fromScreen;
                // Analytics are recorded before navigating away, while the view model is still
                // reached through this fragment.
                viewModel.analytics.trackBackClick("planPreview", fromScreen);
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
                break;
            case 1:
                FollowAlongIntroFragment introFragment = (FollowAlongIntroFragment)target;
                int REQ_IMAGE2 = FollowAlongIntroFragment.DEFAULT_VALUE;
                introFragment.finishIntro();
                break;
            // Every kind other than 0 or 1 ends up here, so the target must then be an
            // IntercomArticleSearchActivity.
            default:
                IntercomArticleSearchActivity.x((IntercomArticleSearchActivity)target, v);
                break;
        }
    }
}

/*
 * Shows the toolbar title only once the app bar has collapsed at least 60 percent of its scroll
 * range, using the view model's subtitle. Below that, the title is empty.
 */
package app.workoutcompleted;

import app.binding.FollowAlongCompletedBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment;

public final class CollapsingTitleListener implements AppBarLayout.OnOffsetChangedListener {
    public final FollowAlongCompletedBinding binding;
    public final FollowAlongWorkoutCompletedFragment fragment;

    public CollapsingTitleListener(FollowAlongCompletedBinding binding, FollowAlongWorkoutCompletedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fraction collapsed, e.g. offset -150 of range 200 gives 0.75 and shows the subtitle,
        // while -100 gives 0.5 and clears it. A zero range gives NaN or Infinity, and both compare
        // false against 0.6 below.
        double fraction = ((float) Math.abs(verticalOffset)) / ((float) appBarLayout.getTotalScrollRange());
        FollowAlongCompletedBinding followAlongBinding = this.binding;
        // Exactly 0.6 counts as collapsed and shows the subtitle.
        if (fraction < 0.6d) {
            followAlongBinding.toolbarView.setTitle("");
        } else {
            followAlongBinding.toolbarView.setTitle(this.fragment.getViewModel().getSubtitle());
        }
    }
}

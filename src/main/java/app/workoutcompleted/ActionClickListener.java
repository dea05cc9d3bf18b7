/*
 * Shared click listener whose kind selects the action. Kind 0 handles the workout-completed
 * screen, kind 1 picks metric units on the weight screen, and any other kind delegates to
 * ArticleFragment.E. The stored fragment must be the type that kind expects, or the cast fails at
 * click time.
 */
package app.workoutcompleted;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.goal.WeightUnit;
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment;
import onboarding.SelectWeightFragment;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and fixes which Fragment subclass fragment must be.
     */
    public final int kind;
    public final Fragment fragment;

    public ActionClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                FollowAlongWorkoutCompletedFragment completedFragment = (FollowAlongWorkoutCompletedFragment) fragment;
                // The force-update check runs first; when an update is required, the force-update
                // screen opens and the summary is not observed.
                if (completedFragment.getViewModel().getForceUpdateNecessary()) {
                    completedFragment.openForceUpdate();
                    return;
                } else {
                    completedFragment.observeSummary();
                    return;
                }
            case 1:
                SelectWeightFragment weightFragment = (SelectWeightFragment) fragment;
                // Records Metric as the weight unit through the weight screen's view model.
                weightFragment.getViewModel().selectWeightUnit(WeightUnit.Metric);
                return;
            default:
                // Every kind other than 0 and 1, negatives included, lands here.
                ArticleFragment.E((ArticleFragment) fragment, view);
                return;
        }
    }
}

/*
 * Mirrors ActionClickListener with one difference per branch. Kind 0 runs the same
 * workout-completed logic, kind 1 picks imperial units on the weight screen, and any other kind
 * delegates to ArticleFragment.D. The stored fragment must match the kind or the cast fails on
 * click.
 */
package app.workoutcompleted;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.goal.WeightUnit;
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment;
import onboarding.SelectWeightFragment;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;

public final class UnitsClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch and so the Fragment subclass fragment must be.
     */
    public final int kind;
    public final Fragment fragment;

    public UnitsClickListener(Fragment fragment, int kind) {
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
                // Force update takes precedence; the summary is observed only when no update is
                // needed.
                if (completedFragment.getViewModel().getForceUpdateNecessary()) {
                    completedFragment.openForceUpdate();
                    return;
                } else {
                    completedFragment.observeSummary();
                    return;
                }
            case 1:
                SelectWeightFragment weightFragment = (SelectWeightFragment) fragment;
                // Records Imperial as the weight unit through the weight screen's view model.
                weightFragment.getViewModel().selectWeightUnit(WeightUnit.Imperial);
                return;
            default:
                // Handles every kind other than 0 and 1.
                ArticleFragment.D((ArticleFragment) fragment, view);
                return;
        }
    }
}

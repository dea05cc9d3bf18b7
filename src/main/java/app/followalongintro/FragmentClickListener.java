/*
 * One click listener serves two targets, chosen by kind. Kind 0 treats target as the follow-along
 * intro fragment and clears its loading state. Any other kind treats target as the landscape
 * activity and shows its confirm dialog.
 */
package app.followalongintro;

import android.view.View;

import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment;
import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;


    public FragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The cast must match kind, so a mismatched kind and target pair throws ClassCastException
        // on click.
        switch (this.kind) {
            case 0:
                FollowAlongIntroFragment fragment = (FollowAlongIntroFragment) this.target;
                int fragmentDefault = FollowAlongIntroFragment.DEFAULT_VALUE;
                fragment.setLoading(false);
                break;
            default:
                LandscapeActivity activity = (LandscapeActivity) this.target;
                int activityDefault = LandscapeActivity.DEFAULT_VALUE;
                activity.showConfirmDialog();
        }

    }
}

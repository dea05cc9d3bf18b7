/*
 * Click listener whose type code picks one of three actions on its target. It triggers back
 * navigation on a create-account activity, the intro view model's action on a follow-along intro
 * fragment, or the overlay helper's click on a landscape activity.
 */
package app.ui.listeners2;

import android.view.View;

import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity;
import com.gartedor.fitness.ui.followAlong.intro.FollowAlongIntroFragment;
import com.gartedor.fitness.ui.personalTrainer.LandscapeActivity;

public final class NavigationClickListener implements android.view.View.OnClickListener {
    public final int type;
    /**
     * Must match type: 0 needs a CreateAccountActivity, 1 a FollowAlongIntroFragment and any other
     * value a LandscapeActivity, or the cast throws ClassCastException.
     */
    public final Object target;

    public NavigationClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        CreateAccountActivity activity;
        FollowAlongIntroFragment fragment;
        switch (this.type) {
            case 0:
                activity = (CreateAccountActivity) this.target;

                int i = CreateAccountActivity.DEFAULT_VIEW_ID_HOLDER;
                activity.onBackPressed();
                break;
            case 1:
                fragment = (FollowAlongIntroFragment) this.target;

                i = FollowAlongIntroFragment.DEFAULT_VALUE;
                fragment.getIntroViewModel().onActionClicked();
                break;
            // Every type other than 0 and 1, such as 2 or -1, lands here.
            default:
                ((LandscapeActivity) this.target).getOverlayHelper().handleClick();
        }
    }
}

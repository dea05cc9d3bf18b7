/*
 * Routes a view click to one of two screens, chosen by an action code fixed at construction. The
 * fragment must match the code: 0 needs a SelectDobFragment, which forwards to its view model's
 * continue handler. Any other code needs a WorkoutCompletedFragment, which gets the clicked view.
 * A mismatch throws ClassCastException on click.
 */
package onboarding;

import android.view.View;

import app.ui.collapse.BaseScreenFragment;

import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment;

public final class ClickRouter implements View.OnClickListener {
    public final int action;
    public final BaseScreenFragment fragment;

    public ClickRouter(BaseScreenFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 belongs to the date-of-birth screen, any other to the workout-complete screen.
        switch (this.action) {
            case 0:
                ((SelectDobFragment) this.fragment).getViewModel().onContinueClicked();
                return;
            default:
                WorkoutCompletedFragment.onCloseClicked((WorkoutCompletedFragment) this.fragment, v);
                return;
        }
    }
}

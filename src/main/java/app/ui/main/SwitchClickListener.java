/*
 * One click listener class shared by four screens. clickId selects the branch and the type target
 * is cast to: MainActivity for 0, CustomHomeFragment for 1, BaseWorkoutNotesFragment for 2, and
 * RestTimerDialogFragment for every other id.
 */
package app.ui.main;

import android.view.View;

import com.gartedor.fitness.ui.MainActivity;
import com.gartedor.fitness.ui.custom.home.CustomHomeFragment;
import com.gartedor.fitness.ui.custom.home.FabMenu;
import com.gartedor.fitness.ui.perform.RestTimerDialogFragment;

import app.exercisenotes.BaseWorkoutNotesFragment;

public final class SwitchClickListener implements View.OnClickListener {
    public final int clickId;
    public final Object target;

    /**
     * The pairing of id and target is not checked here; a mismatch surfaces as ClassCastException
     * on click.
     */
    public SwitchClickListener(int clickId, Object target) {
        this.clickId = clickId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickId) {
            case 0:
                k.q_2 dialog = ((MainActivity) this.target).dialog;
                // With no dialog held the click is ignored.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                FabMenu fabMenu = ((CustomHomeFragment) this.target).fabMenu;
                if (fabMenu != null) {
                    // true ^ expanded is the negation of expanded, so each click toggles the menu;
                    // a null menu ignores the click.
                    fabMenu.animate(true ^ fabMenu.expanded);
                    return;
                }
                return;
            case 2:
                BaseWorkoutNotesFragment.onDeleteClicked((BaseWorkoutNotesFragment) this.target, view);
                return;
            // Any id outside 0 to 2 lands here, so target must then be a RestTimerDialogFragment.
            default:
                RestTimerDialogFragment.onResetRestTimerClick((RestTimerDialogFragment) this.target, view);
                return;
        }
    }
}

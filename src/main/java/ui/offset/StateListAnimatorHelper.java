/*
 * Gives a view an elevation that animates by state. The view is raised to the given elevation
 * while enabled, and dropped to 0 in one custom state combination and whenever it is disabled.
 */
package ui.offset;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import androidx.annotation.NonNull;

public final class StateListAnimatorHelper {

    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{
            android.R.attr.stateListAnimator
    };

    public static void applyElevation(@NonNull View view, final float elevation) {
        int duration = view.getResources().getInteger(2131427330);

        StateListAnimator stateListAnimator = new StateListAnimator();

        int[] stateState = {android.R.attr.state_enabled, 2130969751, -2130969752};
        // Order matters because the first matching state set wins, so this more specific set must
        // come before plain enabled. The negative id means that state must be absent.
        stateListAnimator.addState(stateState, ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(duration));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration));
        // The empty set matches any state, so it acts as the fallback, and its zero duration makes
        // that change immediate.
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0));

        view.setStateListAnimator(stateListAnimator);
    }
}

/*
 * Click listener that routes by id: id 0 invokes target as a Function0, and any other id hands the
 * clicked view to RestTimerDialogFragment.onAdjustTimeClicked.
 */
package app.ui.collapse;

import android.view.View;

import com.gartedor.fitness.ui.perform.RestTimerDialogFragment;

import kotlin.jvm.functions.Function0;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; target must match the cast made by that branch, or the click
     * throws ClassCastException.
     */
    public final int id;
    public final Object target;

    public ClickHandler(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ((Function0) this.target).invoke();
                return;
            default:
                RestTimerDialogFragment.onAdjustTimeClicked((RestTimerDialogFragment) this.target, view);
                return;
        }
    }
}

/*
 * Pauses the train view model's workout timeout controller whenever the window loses focus.
 * Regaining focus makes no call from this listener.
 */
package train.ui;

import android.view.ViewTreeObserver;

import com.gartedor.train.TrainFragment;

public final class TrainWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final TrainFragment fragment;

    public TrainWindowFocusListener(TrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        int i = TrainFragment.INITIAL_STATE;
        if (!hasFocus) {
            fragment.getTrainViewModel().getWorkoutTimeoutController().pause();
        }
    }
}

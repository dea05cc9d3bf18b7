/*
 * Focus listener that passes every focus change, with the view and its new focus state, to
 * WeightInputView.showKeyboardOnFocusReps.
 */
package app.perform.input;

import android.view.View;

import com.gartedor.fitness.ui.perform.view.WeightInputView;

public final class WeightUnfocusListener implements View.OnFocusChangeListener {
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        WeightInputView.showKeyboardOnFocusReps(view, hasFocus);
    }
}

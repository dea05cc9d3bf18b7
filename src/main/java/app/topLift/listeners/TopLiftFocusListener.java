/*
 * Reacts to focus changes of the top-lift value field. On focus loss it ends an edit that is still
 * open, and on every focus change it sets the field's hint. Gaining focus changes nothing but the
 * hint.
 */
package app.topLift.listeners;

import app.binding.TopLiftBinding;

import android.view.View;

import com.gartedor.fitness.ui.home.TopLiftView;

public final class TopLiftFocusListener implements View.OnFocusChangeListener {
    public final TopLiftView topLiftView;
    public final TopLiftBinding binding;

    public TopLiftFocusListener(TopLiftView loadedVM, TopLiftBinding binding) {
        super();
        this.topLiftView = loadedVM;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            TopLiftView view = this.topLiftView;
            // finishEditing runs only while the view's editing flag is set, so losing focus
            // outside an edit leaves the view as it is.
            if (view.editing) {
                view.finishEditing();
            }
        } else {
            int noOffset = TopLiftView.NO_OFFSET;
        }

        // Hide the placeholder dash while the field is being edited
        TopLiftBinding currentBinding = this.binding;
        if (hasFocus) {
            currentBinding.valueInput.setHint("");
        } else {
            currentBinding.valueInput.setHint("-");
        }
    }
}

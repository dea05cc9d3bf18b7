package app.garneBex.listeners;

import app.binding.GarneBexBinding;

import android.view.View;

import com.gartedor.fitness.ui.home.GarneBexView;

public final class GarneBexFocusListener implements View.OnFocusChangeListener {
    public final GarneBexView garneBexView;
    public final GarneBexBinding binding;

    public GarneBexFocusListener(GarneBexView loadedVM, GarneBexBinding binding) {
        super();
        this.garneBexView = loadedVM;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Losing focus commits an open edit. The editing check means finishEditing runs only while
        // an edit is in progress; gaining focus leaves garneBexView untouched.
        if (!hasFocus) {
            GarneBexView view = this.garneBexView;
            if (view.editing) {
                view.finishEditing();
            }
        } else {
            int noOffset = GarneBexView.NO_OFFSET;
        }

        // Hide the placeholder dash while the field is being edited
        GarneBexBinding currentBinding = this.binding;
        if (hasFocus) {
            currentBinding.valueInput.setHint("");
        } else {
            currentBinding.valueInput.setHint("-");
        }
    }
}

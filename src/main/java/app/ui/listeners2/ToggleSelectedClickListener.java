/*
 * Click listener that flips the selected state of the form's clear button, then asks the
 * create-account activity to toggle password visibility. The button's selection therefore changes
 * with each toggle.
 */
package app.ui.listeners2;

import android.view.View;

import app.binding.FormBinding;

import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity;

public final class ToggleSelectedClickListener implements android.view.View.OnClickListener {
    public final FormBinding holder;
    public final CreateAccountActivity activity;

    public ToggleSelectedClickListener(FormBinding holder, CreateAccountActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    public void onClick(View view) {
        int i = CreateAccountActivity.DEFAULT_VIEW_ID_HOLDER;
        // XOR with true inverts the state, so selected true becomes false and false becomes true.
        this.holder.clearButton.setSelected(this.holder.clearButton.isSelected() ^ true);
        this.activity.togglePasswordVisibility();
    }
}

/*
 * Focus listener that asks the create-account activity to hide the keyboard and clear focus
 * whenever a watched view gains focus.
 */
package app.ui.listeners2;

import android.view.View;

import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity;

public final class CreateAccountFocusListener implements android.view.View.OnFocusChangeListener {
    public final CreateAccountActivity activity;

    public CreateAccountFocusListener(CreateAccountActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        int i = CreateAccountActivity.DEFAULT_VIEW_ID_HOLDER;
        // Losing focus does nothing, so the focus change caused by clearing focus here ends
        // without a second call.
        if (hasFocus) {
            this.activity.hideKeyboardAndClearFocus();
        }
    }
}

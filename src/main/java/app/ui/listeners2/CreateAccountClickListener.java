/*
 * Click listener bound to one create-account activity. Any click, whichever view it comes from,
 * asks that activity to hide the keyboard and clear focus.
 */
package app.ui.listeners2;

import android.view.View;

import com.gartedor.fitness.ui.authentication.create.CreateAccountActivity;

public final class CreateAccountClickListener implements android.view.View.OnClickListener {
    public final CreateAccountActivity activity;

    public CreateAccountClickListener(CreateAccountActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        int i = CreateAccountActivity.DEFAULT_VIEW_ID_HOLDER;
        this.activity.hideKeyboardAndClearFocus();
    }
}

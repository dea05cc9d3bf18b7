/*
 * Submits the login form when the keyboard's Done action fires on a text field.
 */
package app.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gartedor.fitness.ui.authentication.login.LoginFragment;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginFragment fragment;

    public LoginEditorActionListener(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.fragment.submitCredentials();
        }
        // Returning false leaves the event unconsumed, so the platform's default editor-action
        // handling still runs, including after a submit.
        return false;
    }
}

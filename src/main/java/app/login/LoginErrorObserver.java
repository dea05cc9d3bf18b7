/*
 * Shows or clears validation errors on the username and password fields each time a LoginFormState
 * is emitted.
 */
package app.login;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.gartedor.fitness.ui.authentication.login.LoginFragment;

public final class LoginErrorObserver implements Observer {
    public final LoginFragment fragment;
    public final EditText fullLoginUsername;
    public final EditText fullPassword;

    public LoginErrorObserver(final LoginFragment fragment, final EditText fullLoginUsername, final EditText fullPassword) {
        this.fragment = fragment;
        this.fullLoginUsername = fullLoginUsername;
        this.fullPassword = fullPassword;
    }

    @Override
    public final void onChanged(final Object o) {
        final LoginFormState state = (LoginFormState) o;
        // A null state changes nothing, so errors already shown stay in place.
        if (state != null) {
            final Integer usernameError = state.getUsernameError();
            // Errors are string resource ids: a non-null id becomes that string through getString,
            // while null clears the field's error.
            if (usernameError != null) {
                this.fullLoginUsername.setError(this.fragment.getString(usernameError.intValue()));
            } else {
                this.fullLoginUsername.setError(null);
            }
            final Integer passwordError = state.getPasswordError();
            // The password field is handled independently, so one field can show an error while
            // the other is cleared.
            if (passwordError != null) {
                this.fullPassword.setError(this.fragment.getString(passwordError.intValue()));
            } else {
                this.fullPassword.setError(null);
            }
        }
    }
}

/*
 * Validates the typed email through the fragment's LoginViewModel when a field loses focus.
 */
package app.login;

import android.view.View;

import com.gartedor.fitness.ui.authentication.login.LoginFragment;
import com.gartedor.fitness.ui.authentication.login.LoginViewModel;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final LoginFragment fragment;

    public LoginFocusListener(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        final LoginViewModel viewModel = this.fragment.getViewModel();
        if (!hasFocus) {
            final String value = ((android.widget.TextView) view).getText().toString();
            // Empty text is skipped, and gaining focus does nothing; the view must be a TextView,
            // or the cast throws.
            if (!value.isEmpty()) {
                viewModel.validateEmail(value);
            }
        }
    }
}

/*
 * LiveData observer that shows each non-null string it receives as a Snackbar on the binding's
 * root view.
 */
package app.injection;

import app.binding.ViewPagerBinding;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarObserver implements Observer {
    public final ViewPagerBinding binding;

    public SnackbarObserver(ViewPagerBinding binding) {
        this.binding = binding;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String message = (String) obj;
        if (message != null) {
            // Duration 0 is Snackbar.LENGTH_LONG; a null value skips this and nothing is shown.
            Snackbar.make(this.binding.rootView, message, 0).show();
        }
    }
}

/*
 * Click handler that picks one of two actions by the kind value fixed at construction: run a
 * stored callback, or navigate away from a settings screen.
 */
package app.exercisenotes;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.gartedor.fitness.ui.settings.SettingsFragment;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CallbackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 needs target to be a Function0; the callback's return value is dropped.
            case 0:
                ((Function0) target).invoke();
                return;
            // Every other kind treats target as a SettingsFragment, so a wrong type throws
            // ClassCastException on click rather than at construction.
            default:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                int instanceId = SettingsFragment.instanceId;
                settingsFragment.getClass();
                // Navigates to a destination id with no arguments and no navigation options.
                NavHostFragment.findNavController(settingsFragment).navigate(2131362919, null, null);
                return;
        }
    }
}

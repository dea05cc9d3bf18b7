/*
 * Function of a Composer and an Integer that calls renderSettingsContent again on the held
 * SettingsFragmentNew with the captured enabled flag.
 */
package app.settings2;

import compose.ChangedBits;
import compose.Composer;

import com.gartedor.fitness.ui.settings.SettingsFragmentNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsICallback implements Function2 {
    public final SettingsFragmentNew fragment;
    public final boolean enabled;
    public final int flags;

    public SettingsICallback(SettingsFragmentNew fragment, boolean enabled, int flags) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object c, Object f) {
        Composer composer = (Composer) c;
        ((Integer) f).intValue();
        // The Integer is unboxed but unused; the captured flags become flags | 1, for example 0
        // becomes 1, before ChangedBits.updateChangedFlags.
        fragment.renderSettingsContent(enabled, composer, ChangedBits.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

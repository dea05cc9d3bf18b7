/*
 * Function of a Composer and an Integer that re-invokes renderAppVersion on the held
 * SettingsFragmentNew with the captured enabled flag.
 */
package app.settings2;

import compose.ChangedBits;
import compose.Composer;

import com.gartedor.fitness.ui.settings.SettingsFragmentNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsJCallback implements Function2 {
    public final SettingsFragmentNew fragment;
    public final boolean enabled;
    public final int flags;

    public SettingsJCallback(SettingsFragmentNew fragment, boolean enabled, int flags) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object c, Object f) {
        Composer composer = (Composer) c;
        ((Integer) f).intValue();
        // Only the captured flags are forwarded: the Integer is unboxed and dropped, and flags |
        // 1, for example 10 to 11, passes through ChangedBits.updateChangedFlags.
        fragment.renderAppVersion(enabled, composer, ChangedBits.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

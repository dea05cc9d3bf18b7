/*
 * Function of a Composer and an Integer that re-runs renderMarketingSection on the held
 * SettingsFragmentNew, passing the captured enabled flag, SettingsScreenState and action function.
 */
package app.settings2;

import compose.ChangedBits;
import compose.Composer;

import com.gartedor.fitness.ui.settings.SettingsFragmentNew;

import settings.state.SettingsScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsGCallback implements Function2 {
    public final SettingsFragmentNew fragment;
    public final boolean enabled;
    public final SettingsScreenState option;
    public final Function1 action;
    public final int flags;

    public SettingsGCallback(SettingsFragmentNew fragment, boolean enabled, SettingsScreenState option, Function1 action, int flags) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.option = option;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object c, Object f) {
        Composer composer = (Composer) c;
        ((Integer) f).intValue();
        // The Integer argument is unboxed and ignored; the captured flags have their lowest bit
        // set, for example 8 becomes 9, and go through ChangedBits.updateChangedFlags before the
        // call.
        fragment.renderMarketingSection(enabled, option, action, composer, ChangedBits.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

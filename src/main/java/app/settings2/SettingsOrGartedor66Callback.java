/*
 * Function of a Composer and an Integer that re-runs one of two composable methods on the held
 * fragment, picked by kind: 0 calls renderDivider on a SettingsFragmentNew, any other value calls
 * ComposeContent on a YourGartedor66Fragment.
 */
package app.settings2;

import compose.ChangedBits;
import compose.Composer;

import androidx.fragment.app.Fragment;

import com.gartedor.fitness.ui.settings.SettingsFragmentNew;
import com.gartedor.gartedor66.onboarding.ui.YourGartedor66Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsOrGartedor66Callback implements Function2 {
    public final int kind;
    public final Fragment fragment;
    public final boolean enabled;
    public final int flags;

    /**
     * Note the argument order: kind comes last, after fragment, enabled and flags.
     */
    public SettingsOrGartedor66Callback(Fragment fragment, boolean enabled, int flags, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object c, Object f) {
        // Each branch casts fragment to its own type, so a fragment that does not match kind
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                // The Integer argument is only checked for null and type; the captured flags are
                // ORed with 1, so 4 becomes 5, before ChangedBits.updateChangedFlags.
                Composer composer = (Composer) c;
                ((Integer) f).getClass();
                ((SettingsFragmentNew) fragment).renderDivider(enabled, composer, ChangedBits.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) c;
                ((Integer) f).getClass();
                ((YourGartedor66Fragment) fragment).ComposeContent(enabled, composer, ChangedBits.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

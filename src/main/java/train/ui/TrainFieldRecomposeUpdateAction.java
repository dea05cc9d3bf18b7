/*
 * Keeps every argument of one TrainComposables.showInfoCard call, including two changed masks, and
 * replays that call against the Composer passed to invoke. This lets the card be drawn again with
 * the same title, subtitle, label, modifier and flags.
 */
package train.ui;

import compose.ChangedBits;
import compose.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrainFieldRecomposeUpdateAction implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final int index;
    public final String title;
    public final String subtitle;
    public final String label;
    public final Modifier modifier;
    public final boolean visible;
    public final boolean checked;
    public final int changedFlags;
    public final int changedFlags2;

    public TrainFieldRecomposeUpdateAction(boolean enabled, boolean selected, int index, String title, String subtitle, String label, Modifier modifier, boolean visible, boolean checked, int changedFlags, int changedFlags2) {
        this.enabled = enabled;
        this.selected = selected;
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.modifier = modifier;
        this.visible = visible;
        this.checked = checked;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Only the first mask gets bit 0 set and goes through ChangedBits.updateChangedFlags;
        // changedFlags2 is passed on unchanged. The second invoke argument is unused, and a first
        // argument that is not a Composer fails the cast.
        int intValue = ChangedBits.updateChangedFlags(changedFlags | 1);
        TrainComposables.showInfoCard(enabled, selected, index, title, subtitle, label, modifier, visible, checked, (Composer) o, intValue, changedFlags2);
        return Unit.INSTANCE;
    }
}

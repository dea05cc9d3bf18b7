/*
 * Stores the full argument list of a SetGroupOverlay call, including two item lists, three
 * callbacks, an index and layout info, and replays it against a composer when invoked. The fields
 * are final, so each invocation passes the same references. Only the composer and the adjusted
 * changed masks differ per call.
 */
package app.exercise;

import A.B0_2;

import X.M0_2;
import X.l_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeOverlayUpdater implements Function2 {

    public final B0_2 scrollState;
    public final boolean enabled;
    public final androidx.compose.ui.e_2 modifier;
    /**
     * items and extraItems are stored by reference, so changes made to those lists after
     * construction are seen by the next invocation.
     */
    public final List items;
    public final L.f_2 options;
    public final Ql.n_2 firstCallback;
    public final Ql.n_2 secondCallback;
    public final Ql.n_2 thirdCallback;
    public final List extraItems;
    public final D0.r_2 layoutInfo;
    public final int index;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ComposeOverlayUpdater(B0_2 scrollState, boolean enabled, androidx.compose.ui.e_2 modifier, List items,
            L.f_2 options, Ql.n_2 firstCallback, Ql.n_2 secondCallback, Ql.n_2 thirdCallback, List extraItems,
            D0.r_2 layoutInfo, int index, int changed, int changed1, int defaults) {
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.modifier = modifier;
        this.items = items;
        this.options = options;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.extraItems = extraItems;
        this.layoutInfo = layoutInfo;
        this.index = index;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        // changed has its lowest bit set before M0_2.a, so 2 becomes 3. changed1 skips that step,
        // and defaults is passed on as is.
        int updatedChanged = M0_2.a(changed | 1);
        int updatedChanged1 = M0_2.a(changed1);
        SetGroupOverlayKt.SetGroupOverlay(this.scrollState, enabled, modifier, items, options, firstCallback,
                secondCallback, thirdCallback, extraItems, layoutInfo, index, composer, updatedChanged,
                updatedChanged1, defaults);
        return Unit.INSTANCE;
    }
}

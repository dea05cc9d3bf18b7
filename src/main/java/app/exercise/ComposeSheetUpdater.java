/*
 * Replays a SetGroupSheet call for one TrackingSetGroup. The constructor fixes the scroll state,
 * modifier, group, action, two callbacks, item list and layout info, and each invoke passes them
 * together with the composer it receives. This call carries a single changed mask alongside the
 * defaults mask.
 */
package app.exercise;

import A.B0_2;

import X.M0_2;
import X.l_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import tracking2.TrackingSetGroup;

public final class ComposeSheetUpdater implements Function2 {

    public final B0_2 scrollState;
    public final boolean enabled;
    public final androidx.compose.ui.e_2 modifier;
    public final TrackingSetGroup group;
    public final Function0 onAction;
    public final Ql.n_2 firstCallback;
    public final Ql.n_2 secondCallback;
    /**
     * The list is kept by reference and not copied.
     */
    public final List items;
    public final D0.r_2 layoutInfo;
    public final int changed;
    public final int defaults;

    public ComposeSheetUpdater(B0_2 scrollState, boolean enabled, androidx.compose.ui.e_2 modifier,
            TrackingSetGroup group, Function0 onAction, Ql.n_2 firstCallback, Ql.n_2 secondCallback, List items,
            D0.r_2 layoutInfo, int changed, int defaults) {
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.modifier = modifier;
        this.group = group;
        this.onAction = onAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.items = items;
        this.layoutInfo = layoutInfo;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        // Forces the lowest bit of changed on before M0_2.a, so a stored 0 arrives as 1. defaults
        // is forwarded unchanged, and the second invoke argument is not read.
        int updatedChanged = M0_2.a(changed | 1);
        SetGroupSheetKt.SetGroupSheet(this.scrollState, enabled, modifier, group, onAction, firstCallback,
                secondCallback, items, layoutInfo, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}

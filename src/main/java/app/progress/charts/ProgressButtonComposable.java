package app.progress.charts;

import X.M0_2;
import X.l_2;

import app.progress2.ProgressTabState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressButtonComposable implements Function2 {

    public final ProgressTabState state;

    public final int changedFlags;

    public final Function0 onClick;

    public final Function1 onSelect;

    public final boolean enabled;

    public ProgressButtonComposable(int i, ProgressTabState progressTabState, Function0 function0, Function1 function1, boolean z) {
        this.state = progressTabState;
        this.onSelect = function1;
        this.enabled = z;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        TooltipsUi.QuantityTooltip(M0_2.a(this.changedFlags | 1), composer, this.state, this.onClick, this.onSelect, this.enabled);
        return Unit.INSTANCE;
    }
}

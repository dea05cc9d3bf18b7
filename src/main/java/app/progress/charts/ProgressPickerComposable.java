package app.progress.charts;

import X.M0_2;
import X.l_2;

import app.progress2.ProgressTabState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressPickerComposable implements Function2 {

    public final ProgressTabState.LineChart state;

    public final int changedFlags;

    public final ProgressTabState.HighlightData value;

    public final String label;

    public final Function1 onValueChange;

    public final boolean enabled;

    public ProgressPickerComposable(ProgressTabState.LineChart lineChart, ProgressTabState.HighlightData highlightData, String str, Function1 function1, boolean z, int i) {
        this.state = lineChart;
        this.value = highlightData;
        this.label = str;
        this.onValueChange = function1;
        this.enabled = z;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        TooltipsUi.LiftTooltip(this.state, this.value, this.label, this.onValueChange, this.enabled, composer, M0_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

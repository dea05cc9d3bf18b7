/*
 * Forwards a chart highlight to the event handler as SetHighlightData, pairing the chart type with
 * the Highlight.
 */
package app.progress.charts;

import chart.ChartType;
import com.github.mikephil.charting.highlight.Highlight;
import app.progress2.ProgressEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressEventLambda implements Function2 {

    public final Function1 onEvent;

    public ProgressEventLambda(Function1 function1) {
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ChartType and the second a Highlight, or the cast throws
        // ClassCastException; null arguments pass both casts unchanged.
        this.onEvent.invoke(new ProgressEvent.SetHighlightData((ChartType) obj, (Highlight) obj2));
        return Unit.INSTANCE;
    }
}
